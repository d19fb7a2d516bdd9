// Stand-in for the forked uCrop module's use_case.SaveBitmapUseCase: writes a bitmap to a file as JPEG.
package com.yalantis.ucrop.use_case;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapUseCase {
    private final Bitmap bitmap;
    private final File file;

    public SaveBitmapUseCase(Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }

    public void save() throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Bitmap was not written to " + file);
            }
        }
    }
}
