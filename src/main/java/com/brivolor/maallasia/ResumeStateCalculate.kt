/*
 * Holds the state for resuming calc.calculate: invokeSuspend keeps the outcome's value in result,
 * sets label's top bit while keeping its lower bits, and calls calculate again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeStateCalculate(val calc: BattleCalc, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome.value
        this.label = label or Integer.MIN_VALUE
        return calc.calculate(this)
    }
}
