/*
 * Maps one BindingObjectSystem to a Publisher: it calls fetchStages with true and two String
 * callbacks that ignore their input, then converts the result with toFlowable. Whatever
 * fetchStages passes to those callbacks is discarded.
 */
package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.ext.fetchStages
import org.reactivestreams.Publisher

internal object BindingObjectSystemToPublisher : (BindingObjectSystem) -> Publisher<out BindingObjectSystem> {
    override fun invoke(bindingObjectSystem: BindingObjectSystem): Publisher<out BindingObjectSystem> {
        return bindingObjectSystem
            .fetchStages(
                true,
                NoOpStringConsumerFirst,
                NoOpStringConsumerSecond
            )
            .toFlowable()
    }
}
