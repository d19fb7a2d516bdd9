/*
 * Passes a fragment or dialog to the injectArguments routine of its builder class, chosen by exact
 * runtime class name. inject reads the target's canonical name and tests it against each of 26
 * screen classes in an if-else chain, so at most one builder runs per call. When no name matches,
 * the method returns without doing anything, and only the builders named here can be reached.
 */
package com.hannesdorfmann.fragmentargs;

import com.belderex.technicalsupervision.ui.dialogs.InputDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.card.CardDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.create_doc.CreateDocDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.meesage_dialog.MessageDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.rskr_doc.RskrDocViewerFragmentBuilder;
import com.belderex.technicalsupervision.ui.dialogs.rskrstatus.RskrDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.signature.SignatureDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.warning.NewVesrionDialogBuilder;
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialogBuilder;
import com.belderex.technicalsupervision.ui.fragments.check_list.CheckListFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.docs.DocsFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.documentation.pdfview.PdfViewerFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.flat_documents.FlatDocumentsFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.flats_summary.FlatsSummaryFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.photo_capture.PhotoCaptureFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.photo_compare.PhotoCompareFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture.PhotoForPdfCaptureFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.PhotoForPdfViewerFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.regulations.RegulationsFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.smeta_viewer.SmetaViewerFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.tasks_list.TasksListFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragmentBuilder;
import com.belderex.technicalsupervision.ui.fragments.work_list.AddressWorkListFragmentBuilder;

/**
 * Implements FragmentArgsInjector so that code holding only the interface reaches every builder
 * through this one dispatch point.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {
  /**
   * A null target throws NullPointerException at getClass, while any other unknown object falls
   * through every branch and is left untouched.
   */
  @Override public void inject(Object target) {
    // Matching is on the exact runtime class, so a subclass of a listed screen has its own name
    // and matches no branch. Anonymous and local classes give a null canonical name, which equals
    // rejects, so they also match nothing without throwing.
    String className = target.getClass().getCanonicalName();
    // getName uses '$' for nested classes where the canonical name uses '.', so a listed screen
    // declared as a nested class could never match; for top-level classes both strings are the
    // same. Calling equals on the constant side also keeps a null className from throwing.
    if (com.belderex.technicalsupervision.ui.fragments.docs.DocsFragment.class.getName().equals(className)) {
      // The cast is to the same class whose name just matched, and each branch pairs one screen
      // with the builder named after it.
      DocsFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.docs.DocsFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.flat_documents.FlatDocumentsFragment.class.getName().equals(className)) {
      // Each name appears once, so branch order changes only the cost: a target in the last
      // branch, or one that matches nothing, takes 26 string comparisons.
      FlatDocumentsFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.flat_documents.FlatDocumentsFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialog.class.getName().equals(className)) {
      TechnologiesDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.TechnologiesDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.rskr_doc.RskrDocViewerFragment.class.getName().equals(className)) {
      // The match goes by full class name, so a fragment kept in a dialogs package is handled like
      // any other listed class.
      RskrDocViewerFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.rskr_doc.RskrDocViewerFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.rskrstatus.RskrDialog.class.getName().equals(className)) {
      RskrDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.rskrstatus.RskrDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.regulations.RegulationsFragment.class.getName().equals(className)) {
      RegulationsFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.regulations.RegulationsFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.warning.NewVesrionDialog.class.getName().equals(className)) {
      // NewVesrionDialog and WarningDialog share a package but have different names, so each has
      // its own branch and builder.
      NewVesrionDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.warning.NewVesrionDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog.class.getName().equals(className)) {
      WarningDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.check_list.CheckListFragment.class.getName().equals(className)) {
      CheckListFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.check_list.CheckListFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.photo_capture.PhotoCaptureFragment.class.getName().equals(className)) {
      PhotoCaptureFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.photo_capture.PhotoCaptureFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.flats_summary.FlatsSummaryFragment.class.getName().equals(className)) {
      FlatsSummaryFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.flats_summary.FlatsSummaryFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture.PhotoForPdfCaptureFragment.class.getName().equals(className)) {
      PhotoForPdfCaptureFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture.PhotoForPdfCaptureFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragment.class.getName().equals(className)) {
      IssuePhotosFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.issue_photos.IssuePhotosFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialog.class.getName().equals(className)) {
      VersionDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.version_dialog.VersionDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.photo_compare.PhotoCompareFragment.class.getName().equals(className)) {
      PhotoCompareFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.photo_compare.PhotoCompareFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragment.class.getName().equals(className)) {
      // A screen that has no branch here gets no injection through this method and raises no
      // error, so each new screen needs its own branch and import.
      WorkAcceptanceFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.work_acceptance.WorkAcceptanceFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.smeta_viewer.SmetaViewerFragment.class.getName().equals(className)) {
      SmetaViewerFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.smeta_viewer.SmetaViewerFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.documentation.pdfview.PdfViewerFragment.class.getName().equals(className)) {
      PdfViewerFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.documentation.pdfview.PdfViewerFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.tasks_list.TasksListFragment.class.getName().equals(className)) {
      TasksListFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.tasks_list.TasksListFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.card.CardDialog.class.getName().equals(className)) {
      CardDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.card.CardDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.work_list.AddressWorkListFragment.class.getName().equals(className)) {
      AddressWorkListFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.work_list.AddressWorkListFragment) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.InputDialog.class.getName().equals(className)) {
      InputDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.InputDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.create_doc.CreateDocDialog.class.getName().equals(className)) {
      CreateDocDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.create_doc.CreateDocDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.signature.SignatureDialog.class.getName().equals(className)) {
      SignatureDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.signature.SignatureDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.dialogs.meesage_dialog.MessageDialog.class.getName().equals(className)) {
      MessageDialogBuilder.injectArguments((com.belderex.technicalsupervision.ui.dialogs.meesage_dialog.MessageDialog) target);
    }
    else if (com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.PhotoForPdfViewerFragment.class.getName().equals(className)) {
      // The chain ends with no else, so a target that is still unmatched after this test returns
      // silently.
      PhotoForPdfViewerFragmentBuilder.injectArguments((com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.PhotoForPdfViewerFragment) target);
    }
  }
}
