/*
 * Sits between a presenter and any views attached to the screen. Each method wraps its arguments
 * in a command object and records it in the command queue. It then forwards the call to each
 * attached view and lets the queue settle the command. The queue lets a view that attaches later,
 * for example after being recreated, receive the current state. AddToEndSingleStrategy commands
 * stay queued, and only the newest of their kind is kept. OneExecutionStateStrategy commands are
 * removed once they have run. Every method keeps the same order: beforeApply, delivery to the
 * views, then afterApply. Each inner command class carries the strategy declared for its method
 * and replays the call with the arguments it captured.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskrstatus

import com.belderex.technicalsupervision.data.RSKRGroup
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * автоматически генерируемый класс
 */
class `RskrView$$State` : MvpViewState<RskrView>(), RskrView {
	override fun showLoadingString(stringId: Int) {
		val showLoadingStringCommand: ViewCommand<RskrView> = ShowLoadingStringCommand(stringId)
		// The command is recorded before the view check, so the call is not lost when no view is
		// attached. Here the strategy may also drop an older queued command of the same kind.
		viewCommands.beforeApply(showLoadingStringCommand)
		// With no attached view the method returns before afterApply, so the command stays in the
		// queue. It is applied when a view attaches, and this holds for one-execution commands as
		// well.
		if (hasNotView()) {
            return
        }

		// Several views can be attached at once, and each one receives the same call with the same
		// arguments.
		for (view in views) {
			view.showLoadingString(stringId)
		}

		// afterApply runs only after every view has been served. This replayable command stays
		// queued, while one-execution commands are removed at this point.
		viewCommands.afterApply(showLoadingStringCommand)
	}

	/**
	 * Uses its own command class, separate from the Int overload, so the strategy treats a queued
	 * text and a queued resource id as different kinds.
	 */
	override fun showLoadingString(string: String) {
		val showLoadingString1Command: ViewCommand<RskrView> = ShowLoadingString1Command(string)
		viewCommands.beforeApply(showLoadingString1Command)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showLoadingString(string)
		}

		viewCommands.afterApply(showLoadingString1Command)
	}

	/**
	 * The resource id and its parameter travel in one command, so a replay restores them together.
	 */
	override fun showLoadingString(stringId: Int, param: String) {
		val showLoadingString2Command: ViewCommand<RskrView> = ShowLoadingString2Command(stringId, param)
		viewCommands.beforeApply(showLoadingString2Command)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showLoadingString(stringId, param)
		}

		viewCommands.afterApply(showLoadingString2Command)
	}

	/**
	 * All three values are captured, so a replayed sync state shows the same finished flag,
	 * success flag and error text as the live call. errorText may be null.
	 */
	override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String?) {
		val showSyncStateCommand: ViewCommand<RskrView> = ShowSyncStateCommand(isFinished, isSuccess, errorText)
		viewCommands.beforeApply(showSyncStateCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showSyncState(isFinished, isSuccess, errorText)
		}

		viewCommands.afterApply(showSyncStateCommand)
	}

	/**
	 * The command stores the list reference itself, so a replay hands the view the same list
	 * object.
	 */
	override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {
		val showSyncErrorsDialogStateCommand: ViewCommand<RskrView> = ShowSyncErrorsDialogStateCommand(errorSyncInfoList)
		viewCommands.beforeApply(showSyncErrorsDialogStateCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showSyncErrorsDialogState(errorSyncInfoList)
		}

		viewCommands.afterApply(showSyncErrorsDialogStateCommand)
	}

	/**
	 * The time text and the request type travel together in one command, so a replayed call keeps
	 * them paired.
	 */
	override fun showTime(time: String, requestType: RequestType) {
		val showTimeCommand: ViewCommand<RskrView> = ShowTimeCommand(time, requestType)
		viewCommands.beforeApply(showTimeCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showTime(time, requestType)
		}

		viewCommands.afterApply(showTimeCommand)
	}

	/**
	 * The start and end times use separate command classes, so the newest of each stays queued on
	 * its own.
	 */
	override fun showTimeStart(time: String) {
		val showTimeStartCommand: ViewCommand<RskrView> = ShowTimeStartCommand(time)
		viewCommands.beforeApply(showTimeStartCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showTimeStart(time)
		}

		viewCommands.afterApply(showTimeStartCommand)
	}

	/**
	 * Like the start time, this is replayable and independent of showTime.
	 */
	override fun showTimeEnd(time: String) {
		val showTimeEndCommand: ViewCommand<RskrView> = ShowTimeEndCommand(time)
		viewCommands.beforeApply(showTimeEndCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showTimeEnd(time)
		}

		viewCommands.afterApply(showTimeEndCommand)
	}

	override fun showSecondaryLoadingString(string: String) {
		val showSecondaryLoadingStringCommand: ViewCommand<RskrView> = ShowSecondaryLoadingStringCommand(string)
		viewCommands.beforeApply(showSecondaryLoadingStringCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showSecondaryLoadingString(string)
		}

		viewCommands.afterApply(showSecondaryLoadingStringCommand)
	}

	/**
	 * CloseCommand is one-execution. If no view is attached, it waits in the queue, runs on the
	 * next attach and is then dropped, so a recreated view is not closed a second time.
	 */
	override fun close() {
		val closeCommand: ViewCommand<RskrView> = CloseCommand()
		viewCommands.beforeApply(closeCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.close()
		}

		viewCommands.afterApply(closeCommand)
	}

	/**
	 * The status map goes through a one-execution command, so a view that attaches after delivery
	 * does not receive the list again.
	 */
	override fun showRskrStatusList(hm: Map<Int, List<RSKRGroup>>) {
		val showRskrStatusListCommand: ViewCommand<RskrView> = ShowRskrStatusListCommand(hm)
		viewCommands.beforeApply(showRskrStatusListCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showRskrStatusList(hm)
		}

		viewCommands.afterApply(showRskrStatusListCommand)
	}

	/**
	 * updateComplete, saveDataSuccess, checkHostComplete and error below all use one-execution
	 * commands. Each is delivered once, or held until the next attach, and then removed.
	 */
	override fun updateComplete(rskrGroup: RSKRGroup) {
		val updateCompleteCommand: ViewCommand<RskrView> = UpdateCompleteCommand(rskrGroup)
		viewCommands.beforeApply(updateCompleteCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.updateComplete(rskrGroup)
		}

		viewCommands.afterApply(updateCompleteCommand)
	}

	override fun saveDataSuccess() {
		val saveDataSuccessCommand: ViewCommand<RskrView> = SaveDataSuccessCommand()
		viewCommands.beforeApply(saveDataSuccessCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.saveDataSuccess()
		}

		viewCommands.afterApply(saveDataSuccessCommand)
	}

	override fun checkHostComplete() {
		val checkHostCompleteCommand: ViewCommand<RskrView> = CheckHostCompleteCommand()
		viewCommands.beforeApply(checkHostCompleteCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.checkHostComplete()
		}

		viewCommands.afterApply(checkHostCompleteCommand)
	}

	override fun error() {
		val errorCommand: ViewCommand<RskrView> = ErrorCommand()
		viewCommands.beforeApply(errorCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.error()
		}

		viewCommands.afterApply(errorCommand)
	}

	/**
	 * The Runnable is kept in a replayable command, so the newest action can run again on a view
	 * that attaches later.
	 */
	override fun runOnUiThread(action: Runnable) {
		val runOnUiThreadCommand: ViewCommand<RskrView> = RunOnUiThreadCommand(action)
		viewCommands.beforeApply(runOnUiThreadCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.runOnUiThread(action)
		}

		viewCommands.afterApply(runOnUiThreadCommand)
	}

	/**
	 * Replayable, so a view attaching later also has its keyboard closed.
	 */
	override fun closeKeyboard() {
		val closeKeyboardCommand: ViewCommand<RskrView> = CloseKeyboardCommand()
		viewCommands.beforeApply(closeKeyboardCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.closeKeyboard()
		}

		viewCommands.afterApply(closeKeyboardCommand)
	}

	/**
	 * Both message overloads are one-execution, so a message already shown is not repeated on
	 * reattach.
	 */
	override fun showMessage(text: String?) {
		val showMessageCommand: ViewCommand<RskrView> = ShowMessageCommand(text)
		viewCommands.beforeApply(showMessageCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showMessage(text)
		}

		viewCommands.afterApply(showMessageCommand)
	}

	override fun showMessage(textId: Int) {
		val showMessage1Command: ViewCommand<RskrView> = ShowMessage1Command(textId)
		viewCommands.beforeApply(showMessage1Command)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showMessage(textId)
		}

		viewCommands.afterApply(showMessage1Command)
	}

	override fun onBackButtonClicked() {
		val onBackButtonClickedCommand: ViewCommand<RskrView> = OnBackButtonClickedCommand()
		viewCommands.beforeApply(onBackButtonClickedCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.onBackButtonClicked()
		}

		viewCommands.afterApply(onBackButtonClickedCommand)
	}

	/**
	 * Show and hide are separate replayable command classes. Each new call moves its command to
	 * the end of the queue. After showProgressIndicator() then hideProgressIndicator(), a
	 * reattached view applies show and then hide, so the indicator ends up hidden.
	 */
	override fun showProgressIndicator() {
		val showProgressIndicatorCommand: ViewCommand<RskrView> = ShowProgressIndicatorCommand()
		viewCommands.beforeApply(showProgressIndicatorCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showProgressIndicator()
		}

		viewCommands.afterApply(showProgressIndicatorCommand)
	}

	override fun hideProgressIndicator() {
		val hideProgressIndicatorCommand: ViewCommand<RskrView> = HideProgressIndicatorCommand()
		viewCommands.beforeApply(hideProgressIndicatorCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.hideProgressIndicator()
		}

		viewCommands.afterApply(hideProgressIndicatorCommand)
	}

	/**
	 * errorText and errorUrl may both be null. They are replayed unchanged to a reattached view.
	 */
	override fun showError(errorText: String?, errorUrl: String?) {
		val showErrorCommand: ViewCommand<RskrView> = ShowErrorCommand(errorText, errorUrl)
		viewCommands.beforeApply(showErrorCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showError(errorText, errorUrl)
		}

		viewCommands.afterApply(showErrorCommand)
	}

	/**
	 * Kept apart from showError through its own command class and tag.
	 */
	override fun showErrorInt(stringId: Int, errorUrl: String?) {
		val showErrorIntCommand: ViewCommand<RskrView> = ShowErrorIntCommand(stringId, errorUrl)
		viewCommands.beforeApply(showErrorIntCommand)
		if (hasNotView()) {
            return
        }

		for (view in views) {
			view.showErrorInt(stringId, errorUrl)
		}

		viewCommands.afterApply(showErrorIntCommand)
	}

	/**
	 * Each command class stores the call's arguments and, in apply, invokes the matching view
	 * method. The string passed to ViewCommand is its tag.
	 */
	inner class ShowLoadingStringCommand(val stringId: Int) : ViewCommand<RskrView>("showLoadingString", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showLoadingString(stringId)
		}
	}

	/**
	 * Shares the tag of ShowLoadingStringCommand but is a different class.
	 */
	inner class ShowLoadingString1Command(val string: String) : ViewCommand<RskrView>("showLoadingString", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showLoadingString(string)
		}
	}

	/**
	 * Holds both values so the third overload can be replayed as a unit.
	 */
	inner class ShowLoadingString2Command(val stringId: Int,
			val param: String) : ViewCommand<RskrView>("showLoadingString", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showLoadingString(stringId, param)
		}
	}

	inner class ShowSyncStateCommand(val isFinished: Boolean,
			val isSuccess: Boolean,
			val errorText: String?) : ViewCommand<RskrView>("showSyncState", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showSyncState(isFinished, isSuccess, errorText)
		}
	}

	inner class ShowSyncErrorsDialogStateCommand(val errorSyncInfoList: List<SyncInfo>) : ViewCommand<RskrView>("showSyncErrorsDialogState", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showSyncErrorsDialogState(errorSyncInfoList)
		}
	}

	inner class ShowTimeCommand(val time: String,
			val requestType: RequestType) : ViewCommand<RskrView>("showTime", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showTime(time, requestType)
		}
	}

	inner class ShowTimeStartCommand(val time: String) : ViewCommand<RskrView>("showTimeStart", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showTimeStart(time)
		}
	}

	inner class ShowTimeEndCommand(val time: String) : ViewCommand<RskrView>("showTimeEnd", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showTimeEnd(time)
		}
	}

	inner class ShowSecondaryLoadingStringCommand(val string: String) : ViewCommand<RskrView>("showSecondaryLoadingString", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showSecondaryLoadingString(string)
		}
	}

	/**
	 * OneExecutionStateStrategy makes afterApply remove this command, so it runs once.
	 */
	inner class CloseCommand : ViewCommand<RskrView>("close", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.close()
		}
	}

	/**
	 * hm is held by reference until the command has been applied.
	 */
	inner class ShowRskrStatusListCommand(val hm: Map<Int, List<RSKRGroup>>) : ViewCommand<RskrView>("showRskrStatusList", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showRskrStatusList(hm)
		}
	}

	inner class UpdateCompleteCommand(val rskrGroup: RSKRGroup) : ViewCommand<RskrView>("updateComplete", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.updateComplete(rskrGroup)
		}
	}

	inner class SaveDataSuccessCommand : ViewCommand<RskrView>("saveDataSuccess", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.saveDataSuccess()
		}
	}

	inner class CheckHostCompleteCommand : ViewCommand<RskrView>("checkHostComplete", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.checkHostComplete()
		}
	}

	inner class ErrorCommand : ViewCommand<RskrView>("error", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.error()
		}
	}

	/**
	 * Stores the Runnable itself, so a replay runs the same action object again.
	 */
	inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<RskrView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.runOnUiThread(action)
		}
	}

	inner class CloseKeyboardCommand : ViewCommand<RskrView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.closeKeyboard()
		}
	}

	/**
	 * Both message commands share the tag showMessage and are one-execution.
	 */
	inner class ShowMessageCommand(val text: String?) : ViewCommand<RskrView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showMessage(text)
		}
	}

	inner class ShowMessage1Command(val textId: Int) : ViewCommand<RskrView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showMessage(textId)
		}
	}

	/**
	 * A back-button call is delivered once and is not replayed.
	 */
	inner class OnBackButtonClickedCommand : ViewCommand<RskrView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.onBackButtonClicked()
		}
	}

	inner class ShowProgressIndicatorCommand : ViewCommand<RskrView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showProgressIndicator()
		}
	}

	inner class HideProgressIndicatorCommand : ViewCommand<RskrView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.hideProgressIndicator()
		}
	}

	/**
	 * The nullable fields are passed through unchanged to showError.
	 */
	inner class ShowErrorCommand(val errorText: String?,
			val errorUrl: String?) : ViewCommand<RskrView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showError(errorText, errorUrl)
		}
	}

	/**
	 * Replays showErrorInt with the stored resource id and url.
	 */
	inner class ShowErrorIntCommand(val stringId: Int,
			val errorUrl: String?) : ViewCommand<RskrView>("showErrorInt", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RskrView) {
			mvpView.showErrorInt(stringId, errorUrl)
		}
	}
}
