/*
 * Saves and restores the dialog's selected template URL and document type in a Bundle through the
 * Evernote StateSaver injector contract. save reads the target's getters into the bundle, and
 * restore writes the same keys back through its setters, so the key strings must match in both
 * methods.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_doc;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.belderex.technicalsupervision.data.RegulationDocumentType;

import java.util.HashMap;

/**
* This is generated code. Do not modify!
*/
public class CreateDocDialog$$StateSaver<T extends CreateDocDialog> extends  Injector.Object<T>  {
    private static final HashMap<String, Bundler<?>>BUNDLERS=new HashMap<>();
    private static final InjectionHelper HELPER=new InjectionHelper("com.belderex.technicalsupervision.ui.dialogs.create_doc.CreateDocDialog$$StateSaver",BUNDLERS);

    @Override
    public void save(T target,Bundle state){
        HELPER.putString(state,"CurrentFile",target.getCurrentFile());
        HELPER.putSerializable(state,"Currenttype",target.getCurrenttype());
    }

    @Override
    public void restore(T target,Bundle state){
        target.setCurrentFile(HELPER.getString(state,"CurrentFile"));
        // The cast relies on save having stored a RegulationDocumentType under this same key.
        target.setCurrenttype((RegulationDocumentType)HELPER.getSerializable(state,"Currenttype"));
    }
}
