package cn.quametia.blockmango.googlepay

/**
 * Called when a pay step has done its part (for example the purchase screen was opened).
 */
typealias CompleteHandler = () -> Unit

/**
 * Called when a pay step fails, with the billing response code (or a local code) and a message.
 */
typealias ErrorHandler = (Int, String) -> Unit
