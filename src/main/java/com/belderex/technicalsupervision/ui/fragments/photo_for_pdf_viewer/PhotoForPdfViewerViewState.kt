/*
 * Records each call on the photo screen's view interface as a command, forwards it to every
 * attached view and keeps it in the command queue according to its strategy, so calls made while
 * no view is attached reach the next one. Each override follows the same order: build the command,
 * call viewCommands.beforeApply, return early when no view is attached, call each view, then call
 * viewCommands.afterApply. Inner command classes carry a call's arguments plus a tag and replay
 * the call in apply. OneExecutionStateStrategy commands are dropped after one delivery;
 * AddToEndSingleStrategy commands stay queued, one per command class, and replay on every attach.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can call it as if it were a view; views
 * holds the views attached through MvpViewState.
 */
class `PhotoForPdfViewerView$$State` : MvpViewState<PhotoForPdfViewerView>(), PhotoForPdfViewerView {

    override fun generateDocSuccess(filename: String) {
        val command = GenerateDocSuccessCommand(filename)
        // beforeApply must come before the no-view check because it is what queues the command, so
        // a call made while no view is attached is not lost and is applied when a view attaches.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, leaving the command queued and skipping
        // afterApply, so a one-shot command like this is still delivered once later instead of
        // being discarded.
        if (hasNotView()) return

        views.forEach { it.generateDocSuccess(filename) }

        // For OneExecutionStateStrategy, afterApply removes the command from the queue, so
        // generateDocSuccess reaches a view once and is not repeated when a view attaches again.
        viewCommands.afterApply(command)
    }

    override fun recapture() {
        val command = RecaptureCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.recapture() }

        viewCommands.afterApply(command)
    }

    override fun zoomIn() {
        val command = ZoomInCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.zoomIn() }

        viewCommands.afterApply(command)
    }

    override fun zoomOut() {
        val command = ZoomOutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.zoomOut() }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the interface default AddToEndSingleStrategy: a new call removes the previous
     * ChangeFlashModeCommand from the queue, so a reattached view receives only the latest mode;
     * calls with 0 and then 1 replay just 1.
     */
    override fun changeFlashMode(flashMode: Int) {
        val command = ChangeFlashModeCommand(flashMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.changeFlashMode(flashMode) }

        viewCommands.afterApply(command)
    }

    /**
     * Likewise only the last UpdatePhotoNumberCommand is kept, so a view attaching after the calls
     * (1, 5) and (2, 5) receives only (2, 5).
     */
    override fun updatePhotoNumber(photoNumber: Int, necessaryPhotoCount: Int) {
        val command = UpdatePhotoNumberCommand(photoNumber, necessaryPhotoCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updatePhotoNumber(photoNumber, necessaryPhotoCount) }

        viewCommands.afterApply(command)
    }

    /**
     * Because this command stays queued, every newly attached view is asked again to enable
     * location, not only the first one.
     */
    override fun tryToEnableLocation() {
        val command = TryToEnableLocationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.tryToEnableLocation() }

        viewCommands.afterApply(command)
    }

    override fun startCamera() {
        val command = StartCameraCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startCamera() }

        viewCommands.afterApply(command)
    }

    override fun onCompletePhotos() {
        val command = OnCompletePhotosCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onCompletePhotos() }

        viewCommands.afterApply(command)
    }

    override fun closeCropEditor() {
        val command = CloseCropEditorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeCropEditor() }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list object it was passed, so if no view is attached, that same list
     * is handed over later, including any changes made to it in the meantime.
     */
    override fun setPhotoList(savedPhotos: ArrayList<String>) {
        val command = SetPhotoListCommand(savedPhotos)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setPhotoList(savedPhotos) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest RunOnUiThreadCommand, so if several actions are
     * posted while no view is attached, only the last one runs after attach, and it runs again on
     * each later attach.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.runOnUiThread(action) }

        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * The two showMessage overloads use separate command classes with the same tag, so a text
     * message and a resource-id message are queued independently and each is shown once.
     */
    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(text) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(textId) }

        viewCommands.afterApply(command)
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onBackButtonClicked() }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are distinct command classes, so each removes only its own earlier copy; after
     * show, hide, show the queue holds hide then show, and a reattached view replays them in that
     * order, ending with the indicator visible.
     */
    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressIndicator() }

        viewCommands.afterApply(command)
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressIndicator() }

        viewCommands.afterApply(command)
    }

    /**
     * The error command stays queued after delivery, so each time a view reattaches it shows the
     * last error again, while a newer ShowErrorCommand replaces it; showErrorInt keeps its own
     * separate slot.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(errorText, errorUrl) }

        viewCommands.afterApply(command)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorInt(stringId, errorUrl) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string names the call and the strategy class decides how the queue treats the
     * command; apply replays the call with the arguments captured when the command was built.
     */
    inner class GenerateDocSuccessCommand(val filename: String) : ViewCommand<PhotoForPdfViewerView>("generateDocSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.generateDocSuccess(filename)
        }
    }

    inner class RecaptureCommand : ViewCommand<PhotoForPdfViewerView>("recapture", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.recapture()
        }
    }

    inner class ZoomInCommand : ViewCommand<PhotoForPdfViewerView>("zoomIn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.zoomIn()
        }
    }

    inner class ZoomOutCommand : ViewCommand<PhotoForPdfViewerView>("zoomOut", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.zoomOut()
        }
    }

    inner class ChangeFlashModeCommand(val flashMode: Int) : ViewCommand<PhotoForPdfViewerView>("changeFlashMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.changeFlashMode(flashMode)
        }
    }

    inner class UpdatePhotoNumberCommand(val photoNumber: Int, val necessaryPhotoCount: Int) : ViewCommand<PhotoForPdfViewerView>("updatePhotoNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.updatePhotoNumber(photoNumber, necessaryPhotoCount)
        }
    }

    inner class TryToEnableLocationCommand : ViewCommand<PhotoForPdfViewerView>("tryToEnableLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.tryToEnableLocation()
        }
    }

    inner class StartCameraCommand : ViewCommand<PhotoForPdfViewerView>("startCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.startCamera()
        }
    }

    inner class OnCompletePhotosCommand : ViewCommand<PhotoForPdfViewerView>("onCompletePhotos", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.onCompletePhotos()
        }
    }

    inner class CloseCropEditorCommand : ViewCommand<PhotoForPdfViewerView>("closeCropEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.closeCropEditor()
        }
    }

    inner class SetPhotoListCommand(val savedPhotos: ArrayList<String>) : ViewCommand<PhotoForPdfViewerView>("setPhotoList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.setPhotoList(savedPhotos)
        }
    }

    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<PhotoForPdfViewerView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<PhotoForPdfViewerView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(val text: String?) : ViewCommand<PhotoForPdfViewerView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * This class is separate from ShowMessageCommand, so the Int overload is queued and replayed
     * on its own while sharing the same tag.
     */
    inner class ShowMessage1Command(val textId: Int) : ViewCommand<PhotoForPdfViewerView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand : ViewCommand<PhotoForPdfViewerView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand : ViewCommand<PhotoForPdfViewerView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<PhotoForPdfViewerView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.hideProgressIndicator()
        }
    }

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<PhotoForPdfViewerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<PhotoForPdfViewerView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfViewerView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}
