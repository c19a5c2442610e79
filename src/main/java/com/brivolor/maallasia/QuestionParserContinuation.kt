/*
 * Re-enters QuestionParser.process with owner and this object after each resume, once the result
 * is stored and resumeFlags is marked, and returns its value to the resumer. cache is not read or
 * written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.brivolor.maallasia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class QuestionParserContinuation(
    val owner: QuestionParser,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var cache: QuestionParser? = null
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the owner's suspend function that it is being resumed
        this.resumeFlags = this.resumeFlags or Integer.MIN_VALUE
        return QuestionParser.process(owner, this)
    }
}
