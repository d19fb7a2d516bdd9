/*
 * Runs each camera frame through ML Kit object detection and hands the detected boxes, scaled to
 * preview size, to an optional listener. analyze converts the frame; the success callback maps
 * each box through transform, the failure callback forwards the exception, and both close the
 * ImageProxy.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer.doc_detector

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.RectF

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions

class DObjectDetector(private val previewWidth: Int, private val previewHeight: Int) :
  ImageAnalysis.Analyzer {

  interface Listener {
    fun onDocumentsDetected(bounds: List<RectF>)
    fun onError(exception: Exception)
  }

  private val objectDetector = ObjectDetection.getClient(
    ObjectDetectorOptions.Builder()
      .setDetectorMode(ObjectDetectorOptions.STREAM_MODE)
      .build()
  )

  var listener: Listener? = null

  @SuppressLint("UnsafeOptInUsageError")
  override fun analyze(imageProxy: ImageProxy) {
    // A frame with no backing image is closed at once so CameraX can keep delivering frames.
    val mediaImage = imageProxy.image
    if (mediaImage == null) {
      imageProxy.close()
      return
    }

    val rotation = imageProxy.imageInfo.rotationDegrees
    val inputImage = InputImage.fromMediaImage(mediaImage, rotation)

    objectDetector
      .process(inputImage)
      .addOnSuccessListener { detectedObjects ->
        listener?.let { listener ->
          val isReverseDimens = rotation == 90 || rotation == 270
          // At 90 or 270 degrees the boxes refer to the upright image, so the sides swap: a
          // 640x480 frame at 90 degrees gives width 480 and height 640.
          val width = if (isReverseDimens) imageProxy.height else imageProxy.width
          val height = if (isReverseDimens) imageProxy.width else imageProxy.height
          listener.onDocumentsDetected(
            detectedObjects.map { docObject ->
              transform(docObject.boundingBox, width, height)
            }
          )
        }
        imageProxy.close()
      }
      .addOnFailureListener { e ->
        listener?.onError(e)
        imageProxy.close()
      }
  }

  @Suppress("SameParameterValue")
  private fun transform(rect: Rect, imageWidth: Int, imageHeight: Int): RectF {
    // Each axis scales on its own: a 1080-wide preview over a 480-wide image gives 2.25, so a left
    // edge of 100 maps to 225.
    val scaleX = previewWidth.toFloat() / imageWidth
    val scaleY = previewHeight.toFloat() / imageHeight
    return RectF(
      (rect.left * scaleX),
      (rect.top * scaleY),
      (rect.right * scaleX),
      (rect.bottom * scaleY)
    )
  }
}
