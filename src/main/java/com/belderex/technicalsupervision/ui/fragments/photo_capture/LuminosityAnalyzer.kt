package com.belderex.technicalsupervision.ui.fragments.photo_capture

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import java.nio.ByteBuffer

typealias LumaListener = (luma: Double) -> Unit

private class LuminosityAnalyzer(private val listener: LumaListener? = null) : ImageAnalysis.Analyzer {

   private fun ByteBuffer.toByteArray(): ByteArray {
      rewind()    // Rewind the buffer to zero
      val data = ByteArray(remaining())
      get(data)   // Copy the buffer into a byte array
      return data // Return the byte array
   }

   override fun analyze(image: ImageProxy) {

      val buffer = image.planes[0].buffer
      val data = buffer.toByteArray()
      // Bytes are signed in Kotlin, so masking with 0xFF keeps 200 as 200 instead of -56.
      val pixels = data.map { it.toInt() and 0xFF }
      // The mean over the first plane's bytes gives a brightness from 0 to 255; a plane with no
      // bytes averages to NaN.
      val luma = pixels.average()

      listener?.invoke(luma)

      // Closing hands the frame back to the camera; without it no further frames arrive.
      image.close()
   }
}
