// Stand-in for loaderspack's GaugeLoader: a View that draws no gauge.
package com.agrawalsuneet.loaderspack.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GaugeLoader extends View {
    public GaugeLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
