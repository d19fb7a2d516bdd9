/*
 * Sits between the presenter and the attached PhotoCaptureView objects, keeping a queue of calls
 * so that a view attaching later is brought up to date. Each method wraps its arguments in a
 * ViewCommand, lets viewCommands.beforeApply place it in the queue by the command's strategy,
 * forwards the call to each attached view and then calls afterApply. With no view attached the
 * forwarding and afterApply are skipped, so the command waits in the queue until a view attaches
 * and the queue is replayed to it.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_capture

import android.graphics.Bitmap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `PhotoCaptureView$$State` : MvpViewState<PhotoCaptureView>(), PhotoCaptureView {

    override fun recapture() {
        val recaptureCommand = RecaptureCommand()
        // Queue first: the command must be recorded whether or not a view is present, because a
        // view attaching later receives only what the queue holds.
        viewCommands.beforeApply(recaptureCommand)

        // hasNotView() is true when no view is attached; the call is then only queued, not
        // delivered.
        if (!hasNotView()) {
            for (view in views) {
                view.recapture()
            }

            // Under OneExecutionStateStrategy afterApply removes the command just delivered, so
            // recapture reaches a view once and is not replayed on the next attach.
            viewCommands.afterApply(recaptureCommand)
        }
    }

    /**
     * AddToEndSingleStrategy: beforeApply drops the earlier command with the same tag and appends
     * this one. zoomIn and zoomOut have different tags, so after zoomIn, zoomIn, zoomOut the queue
     * holds one zoomIn then one zoomOut, and a reattached view replays both in that order.
     */
    override fun zoomIn() {
        val zoomInCommand = ZoomInCommand()
        viewCommands.beforeApply(zoomInCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.zoomIn()
            }

            viewCommands.afterApply(zoomInCommand)
        }
    }

    override fun zoomOut() {
        val zoomOutCommand = ZoomOutCommand()
        viewCommands.beforeApply(zoomOutCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.zoomOut()
            }

            viewCommands.afterApply(zoomOutCommand)
        }
    }

    /**
     * Only the newest flash mode stays queued: after changeFlashMode(a) then changeFlashMode(b), a
     * reattached view receives b alone.
     */
    override fun changeFlashMode(flashMode: Int) {
        val changeFlashModeCommand = ChangeFlashModeCommand(flashMode)
        viewCommands.beforeApply(changeFlashModeCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.changeFlashMode(flashMode)
            }

            viewCommands.afterApply(changeFlashModeCommand)
        }
    }

    /**
     * Replace-latest as well: after updatePhotoNumber(1, 5) and updatePhotoNumber(2, 5) only the
     * (2, 5) command remains for replay.
     */
    override fun updatePhotoNumber(photoNumber: Int, necessaryPhotoCount: Int) {
        val updatePhotoNumberCommand = UpdatePhotoNumberCommand(photoNumber, necessaryPhotoCount)
        viewCommands.beforeApply(updatePhotoNumberCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.updatePhotoNumber(photoNumber, necessaryPhotoCount)
            }

            viewCommands.afterApply(updatePhotoNumberCommand)
        }
    }

    /**
     * The command keeps a reference to bitmap, so a capture sent with no view attached holds that
     * bitmap in the queue until a view attaches and afterApply drops it; number may be null and is
     * passed on unchanged.
     */
    override fun showCaptureImage(bitmap: Bitmap, number: Int?) {
        val showCaptureImageCommand = ShowCaptureImageCommand(bitmap, number)
        viewCommands.beforeApply(showCaptureImageCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.showCaptureImage(bitmap, number)
            }

            viewCommands.afterApply(showCaptureImageCommand)
        }
    }

    /**
     * Stays queued after delivery, so a view that attaches later is asked to enable location
     * again.
     */
    override fun tryToEnableLocation() {
        val tryToEnableLocationCommand = TryToEnableLocationCommand()
        viewCommands.beforeApply(tryToEnableLocationCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.tryToEnableLocation()
            }

            viewCommands.afterApply(tryToEnableLocationCommand)
        }
    }

    /**
     * One-execution: delivered once, now or on the next attach if no view is present, and not
     * replayed after that.
     */
    override fun startCamera() {
        val startCameraCommand = StartCameraCommand()
        viewCommands.beforeApply(startCameraCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.startCamera()
            }

            viewCommands.afterApply(startCameraCommand)
        }
    }

    override fun onCompletePhotos() {
        val onCompletePhotosCommand = OnCompletePhotosCommand()
        viewCommands.beforeApply(onCompletePhotosCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.onCompletePhotos()
            }

            viewCommands.afterApply(onCompletePhotosCommand)
        }
    }

    /**
     * The Runnable itself is queued under AddToEndSingleStrategy: a newer runOnUiThread replaces
     * an older queued one, so not every action sent while detached is run, and the last action
     * runs again on a view that attaches later.
     */
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.runOnUiThread(action)
            }

            viewCommands.afterApply(runOnUiThreadCommand)
        }
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.closeKeyboard()
            }

            viewCommands.afterApply(closeKeyboardCommand)
        }
    }

    /**
     * text may be null and is forwarded as is. Both showMessage forms use the tag showMessage,
     * which has no effect here because OneExecutionStateStrategy only appends the command and
     * later removes it.
     */
    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.showMessage(text)
            }

            viewCommands.afterApply(showMessageCommand)
        }
    }

    override fun showMessage(textId: Int) {
        val showMessage1Command = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessage1Command)

        if (!hasNotView()) {
            for (view in views) {
                view.showMessage(textId)
            }

            viewCommands.afterApply(showMessage1Command)
        }
    }

    /**
     * One-execution, so a back press is not replayed once it has been delivered.
     */
    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.onBackButtonClicked()
            }

            viewCommands.afterApply(onBackButtonClickedCommand)
        }
    }

    /**
     * Show and hide use separate tags, so neither removes the other: after show then hide, a
     * reattached view replays show then hide and ends hidden; after a further show, that show is
     * moved to the end and the view ends shown.
     */
    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.showProgressIndicator()
            }

            viewCommands.afterApply(showProgressIndicatorCommand)
        }
    }

    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.hideProgressIndicator()
            }

            viewCommands.afterApply(hideProgressIndicatorCommand)
        }
    }

    /**
     * errorText and errorUrl may be null. showError and showErrorInt have different tags, so the
     * newest of each stays queued and both are replayed to a reattached view.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.showError(errorText, errorUrl)
            }

            viewCommands.afterApply(showErrorCommand)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.showErrorInt(stringId, errorUrl)
            }

            viewCommands.afterApply(showErrorIntCommand)
        }
    }

    /**
     * The first argument is the command's tag and the second its strategy; viewCommands acts on
     * this strategy class, not on the annotation in PhotoCaptureView, so the two are kept the
     * same, here OneExecutionStateStrategy as on recapture.
     */
    inner class RecaptureCommand : ViewCommand<PhotoCaptureView>("recapture", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.recapture()
        }
    }

    inner class ZoomInCommand : ViewCommand<PhotoCaptureView>("zoomIn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.zoomIn()
        }
    }

    inner class ZoomOutCommand : ViewCommand<PhotoCaptureView>("zoomOut", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.zoomOut()
        }
    }

    /**
     * flashMode is stored at call time, so a replay hands a later view exactly the value that was
     * sent.
     */
    inner class ChangeFlashModeCommand(val flashMode: Int) : ViewCommand<PhotoCaptureView>("changeFlashMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.changeFlashMode(flashMode)
        }
    }

    inner class UpdatePhotoNumberCommand(val photoNumber: Int, val necessaryPhotoCount: Int) : ViewCommand<PhotoCaptureView>("updatePhotoNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.updatePhotoNumber(photoNumber, necessaryPhotoCount)
        }
    }

    inner class ShowCaptureImageCommand(val bitmap: Bitmap, val number: Int?) : ViewCommand<PhotoCaptureView>("showCaptureImage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.showCaptureImage(bitmap, number)
        }
    }

    inner class TryToEnableLocationCommand : ViewCommand<PhotoCaptureView>("tryToEnableLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.tryToEnableLocation()
        }
    }

    inner class StartCameraCommand : ViewCommand<PhotoCaptureView>("startCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.startCamera()
        }
    }

    inner class OnCompletePhotosCommand : ViewCommand<PhotoCaptureView>("onCompletePhotos", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.onCompletePhotos()
        }
    }

    /**
     * apply is used when the queue is replayed to an attaching view; the live call above goes to
     * each view directly.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<PhotoCaptureView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<PhotoCaptureView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(val text: String?) : ViewCommand<PhotoCaptureView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * Same tag as ShowMessageCommand, told apart only by class and argument type; under
     * OneExecutionStateStrategy each is removed after delivery regardless.
     */
    inner class ShowMessage1Command(val textId: Int) : ViewCommand<PhotoCaptureView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand : ViewCommand<PhotoCaptureView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand : ViewCommand<PhotoCaptureView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<PhotoCaptureView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * Tag showError differs from ShowErrorIntCommand's showErrorInt, so a String error never
     * replaces a resource-id error in the queue.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<PhotoCaptureView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<PhotoCaptureView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCaptureView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}
