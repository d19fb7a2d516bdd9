/*
 * Sits between the flats presenter and its attached views, wrapping every FlatsView and BaseView
 * call in a Moxy ViewCommand so calls made while no view is attached are not lost. Each method
 * builds its command, lets viewCommands queue it under the command's strategy, forwards the call
 * to every attached view, then calls afterApply so the strategy can drop or keep the command. When
 * a view attaches, Moxy replays the queued commands to it. OneExecutionStateStrategy commands run
 * once and are then removed, while AddToEndSingleStrategy commands stay queued, keeping only the
 * latest per tag.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.IndicatorForFlat
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.WorkDateForFlat
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override below follows the same four steps, and changing their order changes whether a
 * call gets replayed, as traced in showFlats.
 */
open class `FlatsView$$State` : MvpViewState<FlatsView>(), FlatsView {
    override fun showFlats(flats: ArrayList<ResultFlat>) {
        val command =
            ShowFlatsCommand(flats)
        // Queues the command first, so it is recorded even when no view is attached and the method
        // returns early below.
        viewCommands.beforeApply(command)

        // With no views, afterApply is skipped, so this one-execution command stays queued and
        // runs once when a view attaches instead of being lost.
        if (hasNotView())
            return

        // Calls each attached view directly rather than through command.apply, and both paths end
        // in the same view method.
        for (view in views) {
            view.showFlats(flats)
        }
        // For OneExecutionStateStrategy this removes the command from the queue, so a view that
        // attaches later does not receive the flats list again.
        viewCommands.afterApply(command)
    }

    /**
     * Replay form of showFlats, which keeps the same list reference it was given, so changes made
     * to that list before replay are what the view receives.
     */
    open inner class ShowFlatsCommand(val flats: ArrayList<ResultFlat>) :
        ViewCommand<FlatsView>("showFlats", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.showFlats(flats)
        }
    }


    /**
     * Same steps as showFlats, and all four lists travel in one command so a replay delivers them
     * together as one set.
     */
    override fun showSystemTypes(
        systems: ArrayList<SystemObject>,
        allRooms: List<RoomType>,
        indicatorsForFlat: ArrayList<IndicatorForFlat>,
        workDatesForFlat: ArrayList<WorkDateForFlat>
    ) {
        val command =
            ShowSystemTypesCommand(systems, allRooms, indicatorsForFlat, workDatesForFlat)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showSystemTypes(systems, allRooms, indicatorsForFlat, workDatesForFlat)
        }
        viewCommands.afterApply(command)
    }

    open inner class ShowSystemTypesCommand(
        val systems: ArrayList<SystemObject>,
        val allRooms: List<RoomType>,
        val indicatorsForFlat: ArrayList<IndicatorForFlat>,
        val workDatesForFlat: ArrayList<WorkDateForFlat>
    ) :
        ViewCommand<FlatsView>("showSystemTypes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.showSystemTypes(systems, allRooms, indicatorsForFlat, workDatesForFlat)
        }
    }


    /**
     * Runs once, so a haveDocs value sent while detached is delivered on the next attach but not
     * on any later attach.
     */
    override fun haveDocs(haveDocs: Boolean) {
        val command =
            HaveDocsCommand(haveDocs)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.haveDocs(haveDocs)
        }
        viewCommands.afterApply(command)
    }

    open inner class HaveDocsCommand(val haveDocs: Boolean) :
        ViewCommand<FlatsView>("haveDocs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.haveDocs(haveDocs)
        }
    }


    override fun showDataForFile(
        flats: ArrayList<ResultFlat>,
        systems: ArrayList<SystemObject>,
        indicators: ArrayList<IndicatorRoomType>
    ) {
        val command =
            ShowDataForFileCommand(flats, systems, indicators)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showDataForFile(flats, systems, indicators)
        }
        viewCommands.afterApply(command)
    }

    open inner class ShowDataForFileCommand(
        val flats: ArrayList<ResultFlat>,
        val systems: ArrayList<SystemObject>,
        val indicators: ArrayList<IndicatorRoomType>
    ) :
        ViewCommand<FlatsView>("showDataForFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.showDataForFile(flats, systems, indicators)
        }
    }


    /**
     * Uses AddToEndSingleStrategy, so the action stays queued after it runs and a newer
     * runOnUiThread call replaces it, and each view that attaches later runs the latest action
     * again.
     */
    override fun runOnUiThread(action: Runnable) {
        val command =
            RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.runOnUiThread(action)
        }
        viewCommands.afterApply(command)
    }

    open inner class RunOnUiThreadCommand(val action: Runnable) :
        ViewCommand<FlatsView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.runOnUiThread(action)
        }
    }


    /**
     * Stays queued like runOnUiThread, so each newly attached view closes its keyboard again.
     */
    override fun closeKeyboard() {
        val command =
            CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    open inner class CloseKeyboardCommand :
        ViewCommand<FlatsView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.closeKeyboard()
        }
    }


    /**
     * The String and Int overloads share the tag showMessage but use separate command classes, and
     * both run once, so neither message repeats on reattach.
     */
    override fun showMessage(text: String?) {
        val command =
            ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    open inner class ShowMessageCommand(val text: String?) :
        ViewCommand<FlatsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.showMessage(text)
        }
    }


    override fun showMessage(textId: Int) {
        val command =
            ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showMessage(textId)
        }
        viewCommands.afterApply(command)
    }

    open inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<FlatsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.showMessage(textId)
        }
    }


    /**
     * Runs once, so a back action issued while detached fires on the next attach and never again
     * after that.
     */
    override fun onBackButtonClicked() {
        val command =
            OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }

    open inner class OnBackButtonClickedCommand :
        ViewCommand<FlatsView>(
            "onBackButtonClicked",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FlatsView) {
            view.onBackButtonClicked()
        }
    }


    /**
     * Show and hide have their own tags and both stay queued, while AddToEndSingleStrategy moves
     * the newest to the end, so replay ends in the last requested state; for example, show, hide,
     * show leaves the queue as hide then show, and a reattached view ends up showing the
     * indicator.
     */
    override fun showProgressIndicator() {
        val command =
            ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    open inner class ShowProgressIndicatorCommand :
        ViewCommand<FlatsView>(
            "showProgressIndicator",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FlatsView) {
            view.showProgressIndicator()
        }
    }


    override fun hideProgressIndicator() {
        val command =
            HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    open inner class HideProgressIndicatorCommand :
        ViewCommand<FlatsView>(
            "hideProgressIndicator",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FlatsView) {
            view.hideProgressIndicator()
        }
    }


    /**
     * Stays queued, so the latest error text and url are shown again to each view that attaches
     * later, until another showError call replaces the command.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command =
            ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    open inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
        ViewCommand<FlatsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.showError(errorText, errorUrl)
        }
    }


    /**
     * Tagged showErrorInt, separate from showError, so a queued text error and a queued
     * resource-id error can both be replayed.
     */
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command =
            ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    open inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
        ViewCommand<FlatsView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FlatsView) {
            view.showErrorInt(stringId, errorUrl)
        }
    }
}
