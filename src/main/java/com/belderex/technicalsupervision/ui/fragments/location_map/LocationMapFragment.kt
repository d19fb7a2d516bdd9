package com.belderex.technicalsupervision.ui.fragments.location_map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.belderex.technicalsupervision.MapKitInitializer
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.UserLocation
import com.belderex.technicalsupervision.ext.showEngineerPopup
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.meesage_dialog.MessageDialog
import com.belderex.technicalsupervision.ui.dialogs.meesage_dialog.MessageDialogBuilder
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView as YandexMapView
import com.yandex.runtime.image.ImageProvider
import moxy.ktx.moxyPresenter

class LocationMapFragment : BaseMvpFragment<LocationMapPresenter, LocationMapView>(), LocationMapView {

    override val fragmentTitle: CharSequence?
        get() = getString(R.string.engineers_on_map)
    override val layoutRes: Int = R.layout.fragment_location_map
    override val presenter: LocationMapPresenter by moxyPresenter { LocationMapPresenter() }
    override val mvpView: LocationMapView = this

    // Parallel to the placemarks: the engineers standing at each mark's point
    var marks = ArrayList<PlacemarkMapObject>()
    var engineers = ArrayList<List<UserLocation>>()
    private var popup: PopupWindow? = null

    private val mapView: YandexMapView
        get() = requireView().findViewById(R.id.mapView)

    var mapObjectListener = MapObjectTapListener { mapObject, _ ->
        val index = marks.indexOf(mapObject as PlacemarkMapObject)
        if (index < 0) return@MapObjectTapListener false
        val adapter = EngineerAdapter { location ->
            popup?.dismiss()
            showMessageDialog(location)
        }
        adapter.items = engineers[index]
        popup = showEngineerPopup(requireView(), adapter)
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapKitInitializer.initialize("YOUR_MAPKIT_API_KEY", requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView.map.isRotateGesturesEnabled = false
        mapView.map.isZoomGesturesEnabled = true
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        mapView.onStart()
        presenter.getLocation()
    }

    override fun onStop() {
        // Marks are rebuilt from the next getLocation on start
        mapView.map.mapObjects.clear()
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun showLocationList(locationList: ArrayList<UserLocation>) {
        marks.clear()
        engineers.clear()
        if (locationList.isEmpty()) return

        val rectBox = BoundingBox(
            Point(locationList.minOf { it.lat }, locationList.minOf { it.lon }),
            Point(locationList.maxOf { it.lat }, locationList.maxOf { it.lon })
        )
        val pos = mapView.map.cameraPosition(rectBox)
        mapView.map.move(
            CameraPosition(pos.target, pos.zoom - 0.1f, pos.azimuth, pos.tilt),
            Animation(Animation.Type.SMOOTH, 0f),
            null
        )

        val icon = getBitmapFromVectorDrawable(R.drawable.ic_blue_pin)
        locationList.groupBy { it.lat to it.lon }.forEach { (point, locations) ->
            val mark = mapView.map.mapObjects.addPlacemark(
                Point(point.first, point.second),
                ImageProvider.fromBitmap(icon)
            )
            mark.addTapListener(mapObjectListener)
            marks.add(mark)
            engineers.add(locations)
        }
    }

    override fun sendMessageSuccess() {
        showMessage(R.string.message_sent)
    }

    private fun showMessageDialog(location: UserLocation) {
        val dialog = MessageDialogBuilder.newMessageDialog(location.userId, location.userTitle ?: "")
        dialog.saveListener = { userId, message ->
            presenter.sendMessage(userId, message)
        }
        dialog.show(requireFragmentManager(), MessageDialog::class.java.name)
    }

    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(requireContext(), drawableId) ?: return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
