/*
 * Records the commands sent to the photo capture screen and forwards them to the attached views,
 * so a recreated screen can be brought back to its last state. Each interface method wraps its
 * arguments in its own ViewCommand subclass and passes it to viewCommands.beforeApply, where its
 * strategy updates the stored queue. It then calls the same method on every view in views.
 * Commands under AddToEndSingleStrategy stay queued as the latest state, at most one per command
 * class. Commands under OneExecutionStateStrategy are delivered once. When no view is attached,
 * the loop is skipped and the queued command waits for the next attach.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_capture

import android.graphics.Bitmap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object as if it were the view. Each method must run beforeApply before
 * touching the views, because that step stores the command for later replay.
 */
class `PhotoForPdfCaptureView$$State` : MvpViewState<PhotoForPdfCaptureView>(), PhotoForPdfCaptureView {
    /**
     * Tagged "recapture" with the one-execution strategy: if no view was attached at call time, it
     * is replayed once on the next attach.
     */
    inner class RecaptureCommand : ViewCommand<PhotoForPdfCaptureView>("recapture", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.recapture()
        }
    }

    override fun recapture() {
        val recaptureViewCommand = RecaptureCommand()
        viewCommands.beforeApply(recaptureViewCommand)
        // With no view attached, returning here skips afterApply, so the command stays in the
        // queue and is applied when a view attaches. For example, recapture() called while the
        // fragment is detached runs as soon as it attaches again.
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.recapture()
        }
        // afterApply lets the strategy act after delivery. For one-execution commands this removes
        // the entry, so the command is not replayed on the next attach.
        viewCommands.afterApply(recaptureViewCommand)
    }


    /**
     * Under AddToEndSingleStrategy, a new ZoomInCommand removes any older queued ZoomInCommand
     * before it is added. A ZoomOutCommand is a different class and stays alongside it, so zoomIn
     * then zoomOut replays both, in that order.
     */
    inner class ZoomInCommand : ViewCommand<PhotoForPdfCaptureView>("zoomIn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.zoomIn()
        }
    }

    override fun zoomIn() {
        val zoomInViewCommand = ZoomInCommand()
        viewCommands.beforeApply(zoomInViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.zoomIn()
        }
        viewCommands.afterApply(zoomInViewCommand)
    }


    inner class ZoomOutCommand : ViewCommand<PhotoForPdfCaptureView>("zoomOut", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.zoomOut()
        }
    }

    override fun zoomOut() {
        val zoomOutViewCommand = ZoomOutCommand()
        viewCommands.beforeApply(zoomOutViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.zoomOut()
        }
        viewCommands.afterApply(zoomOutViewCommand)
    }


    /**
     * Only the latest value survives in the queue. For example, changeFlashMode(1) then
     * changeFlashMode(2) leaves a single command that replays 2.
     */
    inner class ChangeFlashModeCommand(val flashMode: Int) : ViewCommand<PhotoForPdfCaptureView>("changeFlashMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.changeFlashMode(flashMode)
        }
    }

    override fun changeFlashMode(flashMode: Int) {
        val changeFlashModeViewCommand = ChangeFlashModeCommand(flashMode)
        viewCommands.beforeApply(changeFlashModeViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.changeFlashMode(flashMode)
        }
        viewCommands.afterApply(changeFlashModeViewCommand)
    }


    /**
     * Both counts are held together, so a replay restores the whole counter. After
     * updatePhotoNumber(2, 5) and then (3, 5), only the (3, 5) command remains queued.
     */
    inner class UpdatePhotoNumberCommand(val photoNumber: Int, val necessaryPhotoCount: Int) : ViewCommand<PhotoForPdfCaptureView>("updatePhotoNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.updatePhotoNumber(photoNumber, necessaryPhotoCount)
        }
    }

    override fun updatePhotoNumber(photoNumber: Int, necessaryPhotoCount: Int) {
        val updatePhotoNumberViewCommand = UpdatePhotoNumberCommand(photoNumber, necessaryPhotoCount)
        viewCommands.beforeApply(updatePhotoNumberViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.updatePhotoNumber(photoNumber, necessaryPhotoCount)
        }
        viewCommands.afterApply(updatePhotoNumberViewCommand)
    }

    /**
     * One-execution, so a view recreated after delivery does not show the image again. The Bitmap
     * stays referenced by this command while it waits in the queue, and number may be null and is
     * passed on unchanged.
     */
    inner class ShowCaptureImageCommand(val bitmap: Bitmap, val number: Int?)
        : ViewCommand<PhotoForPdfCaptureView>("showCaptureImage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.showCaptureImage(bitmap, number)
        }
    }

    override fun showCaptureImage(bitmap: Bitmap, number: Int?) {
        val showCaptureImageViewCommand = ShowCaptureImageCommand(bitmap, number)
        viewCommands.beforeApply(showCaptureImageViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.showCaptureImage(bitmap, number)
        }
        viewCommands.afterApply(showCaptureImageViewCommand)
    }


    /**
     * AddToEndSingle and never removed after delivery, so this request stays queued and is applied
     * again on every later attach until a newer one replaces it.
     */
    inner class TryToEnableLocationCommand : ViewCommand<PhotoForPdfCaptureView>("tryToEnableLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.tryToEnableLocation()
        }
    }

    override fun tryToEnableLocation() {
        val tryToEnableLocationViewCommand = TryToEnableLocationCommand()
        viewCommands.beforeApply(tryToEnableLocationViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.tryToEnableLocation()
        }
        viewCommands.afterApply(tryToEnableLocationViewCommand)
    }


    /**
     * A camera start requested while no view is attached runs once on the next attach and is then
     * dropped from the queue.
     */
    inner class StartCameraCommand : ViewCommand<PhotoForPdfCaptureView>("startCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.startCamera()
        }
    }

    override fun startCamera() {
        val startCameraViewCommand = StartCameraCommand()
        viewCommands.beforeApply(startCameraViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.startCamera()
        }
        viewCommands.afterApply(startCameraViewCommand)
    }


    /**
     * Delivered once; a view recreated afterwards does not receive the completion again.
     */
    inner class OnCompletePhotosCommand : ViewCommand<PhotoForPdfCaptureView>("onCompletePhotos", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.onCompletePhotos()
        }
    }

    override fun onCompletePhotos() {
        val onCompletePhotosViewCommand = OnCompletePhotosCommand()
        viewCommands.beforeApply(onCompletePhotosViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.onCompletePhotos()
        }
        viewCommands.afterApply(onCompletePhotosViewCommand)
    }


    /**
     * The Runnable stays referenced in the queue. While no view is attached, a later runOnUiThread
     * call replaces it there, so only the last action is kept for replay.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<PhotoForPdfCaptureView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.runOnUiThread(action)
        }
    }

    /**
     * The same Runnable instance is handed to each attached view, so with two views it is passed
     * twice.
     */
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadViewCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.runOnUiThread(action)
        }
        viewCommands.afterApply(runOnUiThreadViewCommand)
    }


    /**
     * Kept in the queue under AddToEndSingle, so closing the keyboard is repeated on each later
     * attach.
     */
    inner class CloseKeyboardCommand : ViewCommand<PhotoForPdfCaptureView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val closeKeyboardViewCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(closeKeyboardViewCommand)
    }


    /**
     * ShowMessageCommand and ShowMessage1Command share the tag "showMessage" but are separate
     * classes, one for the String? overload and one for the Int overload. text may be null and is
     * passed through as is.
     */
    inner class ShowMessageCommand(val text: String?) : ViewCommand<PhotoForPdfCaptureView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.showMessage(text)
        }
    }

    override fun showMessage(text: String?) {
        val showMessageViewCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.showMessage(text)
        }
        viewCommands.afterApply(showMessageViewCommand)
    }


    /**
     * The "1" suffix keeps this Int-overload command class distinct from ShowMessageCommand.
     * textId is forwarded without any check.
     */
    inner class ShowMessage1Command(val textId: Int) : ViewCommand<PhotoForPdfCaptureView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * Same sequence as the String? overload; only the wrapped argument differs.
     */
    override fun showMessage(textId: Int) {
        val showMessageViewCommand = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessageViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.showMessage(textId)
        }
        viewCommands.afterApply(showMessageViewCommand)
    }


    /**
     * One-execution, so a back press is delivered once and is not replayed when the view is
     * recreated.
     */
    inner class OnBackButtonClickedCommand : ViewCommand<PhotoForPdfCaptureView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.onBackButtonClicked()
        }
    }

    override fun onBackButtonClicked() {
        val onBackButtonClickedViewCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.onBackButtonClicked()
        }
        viewCommands.afterApply(onBackButtonClickedViewCommand)
    }


    /**
     * Show and hide are separate classes, so a queued hide does not remove a queued show. Calls
     * show, hide, show leave the queue as [hide, show], because the second show removes the first
     * before being appended.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<PhotoForPdfCaptureView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.showProgressIndicator()
        }
    }

    override fun showProgressIndicator() {
        val showProgressIndicatorViewCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.showProgressIndicator()
        }
        viewCommands.afterApply(showProgressIndicatorViewCommand)
    }


    /**
     * Paired with ShowProgressIndicatorCommand; the order in the queue decides which state a
     * reattached view ends in.
     */
    inner class HideProgressIndicatorCommand : ViewCommand<PhotoForPdfCaptureView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.hideProgressIndicator()
        }
    }

    override fun hideProgressIndicator() {
        val hideProgressIndicatorViewCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.hideProgressIndicator()
        }
        viewCommands.afterApply(hideProgressIndicatorViewCommand)
    }


    /**
     * Kept under AddToEndSingle, so the most recent error is shown again on each attach; errorText
     * and errorUrl may both be null.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<PhotoForPdfCaptureView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorViewCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(showErrorViewCommand)
    }


    /**
     * Has its own tag "showErrorInt" and its own class, so it and a ShowErrorCommand can both be
     * queued and replayed.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<PhotoForPdfCaptureView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoForPdfCaptureView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntViewCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntViewCommand)
        if (hasNotView()) return
        for (view: PhotoForPdfCaptureView in views) {
            view.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(showErrorIntViewCommand)
    }


}
