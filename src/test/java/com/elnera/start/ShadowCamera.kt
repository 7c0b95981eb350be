package com.elnera.start

import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's camera in a job test (the host has none): CameraX's back camera ([BackCamera]),
 * to which a screen binds its preview and capture, and its shutter ([Shutter]), which takes
 * [Shutter.frame], the scene in front of the lens as the sensor gives it (landscape), turned 90°
 * from upright: in memory, or saved as a JPEG to the file that the screen names. A test names
 * both in `@Config(shadows = [...])`, sets up CameraX once with its default implementation
 * (`runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }`, as
 * the camera2 library's manifest names it) and sets the frame before the screen's shutter is pressed.
 */
object ShadowCamera {
    /**
     * The back camera: CameraX finds it and binds the screen's preview and capture to it; [boundTo]
     * is the screen last bound, whose shutter then captures (pressed before, it captures nothing).
     */
    @Implements(ProcessCameraProvider::class)
    class BackCamera {
        @Implementation
        fun hasCamera(selector: CameraSelector) = selector == CameraSelector.DEFAULT_BACK_CAMERA

        @Implementation
        fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? {
            boundTo = owner
            return null
        }

        companion object {
            var boundTo: LifecycleOwner? = null
        }
    }

    /** The capture: the [frame] in front of the lens, as a JPEG image turned 90° from upright. */
    @Implements(ImageCapture::class)
    class Shutter {
        @Implementation
        fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
            val jpeg = jpeg()
            val info = fake<ImageInfo> { if (it == "getRotationDegrees") 90 else null }
            val plane = fake<ImageProxy.PlaneProxy> { if (it == "getBuffer") ByteBuffer.wrap(jpeg) else null }
            executor.execute { callback.onCaptureSuccess(fake { if (it == "getPlanes") arrayOf(plane) else if (it == "getImageInfo") info else null }) }
        }

        /** Saved to the options' file, its turn in the EXIF orientation, as CameraX saves a JPEG. */
        @Implementation
        fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
            val file = options.file ?: File.createTempFile("capture", ".jpg")
            file.parentFile?.mkdirs()
            file.writeBytes(jpeg())
            ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
            // Or, where the screen names the media store instead of a file, copied into a new image of it.
            val saved = if (options.file != null) Uri.fromFile(file)
            else MediaStoreStandIn.save(options.contentResolver!!, options.saveCollection!!, options.contentValues, file).also { file.delete() }
            executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(saved)) }
        }

        private fun jpeg() = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()

        companion object {
            lateinit var frame: Bitmap
        }
    }
}

private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
