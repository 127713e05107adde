/*
 * Error payload with a code; message defaults to empty and data to null.
 */
package cn.quametia.u3dbedwars.framework.power.remote.response

data class ErrorResponse(val code: Int, val message : String = "" ,val data : Any ? = null)
