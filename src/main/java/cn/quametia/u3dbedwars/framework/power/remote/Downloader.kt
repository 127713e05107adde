/*
 * Declares an empty singleton with no members or behaviour.
 */
package cn.quametia.u3dbedwars.framework.power.remote

object Downloader
