/*
 * Shows address objects as coloured pins on a Yandex map and opens a popup when a pin is tapped.
 * On each start the presenter is asked for the address list. showAddressList then fits the camera
 * to the coordinates, picks a pin colour for each address and fills three parallel lists that
 * share one index. The tap listener uses that index to find the address and pin type, zooms in,
 * and shows the popup after a delay; closing the popup restores the pin and the earlier camera.
 * onStop removes every placemark from the map, and the next start draws them again.
 */
package com.belderex.technicalsupervision.ui.fragments.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belderex.technicalsupervision.MapKitInitializer
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.MAP_POPUP_TYPE
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.showMapPopup
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ui.activities.MapActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.ErrorDialog
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView as YandexMapView
import com.yandex.runtime.image.ImageProvider
import java.util.Calendar
import moxy.ktx.moxyPresenter

class MapFragment  : BaseMvpFragment<MapPresenter, MapView>(), MapView {

    override val fragmentTitle: CharSequence
        get() = getString(R.string.object_on_map)
    override val layoutRes: Int = R.layout.fragment_map
    override val presenter: MapPresenter by moxyPresenter { MapPresenter() }
    override val mvpView: MapView = this
    val preferences: Preferences by PreferencesProvider()
    /**
     * Parallel lists filled together in showAddressList: the entries at index i of objects and
     * pinTypes belong to the placemark at index i of marks.
     */
    var marks = ArrayList<PlacemarkMapObject>()
    var objects = ArrayList<Pair<AddressObject, List<BindingObjectSystem>>>()
    var pinTypes = ArrayList<MAP_POPUP_TYPE>()
    /**
     * Camera position saved when a pin is tapped and restored when its popup closes.
     */
    var oldCameraPosition: CameraPosition? = null

    /**
     * Tapping a pin dims it to 65% opacity, collapses the legend and centres on it two zoom levels
     * closer; the popup appears 500 ms later, after the camera has started moving.
     */
    var mapObjectListener = MapObjectTapListener { mapObject, _ ->
        val index = marks.indexOf(mapObject as PlacemarkMapObject)
        val obj = objects[index]
        val type = pinTypes[index]
        oldCameraPosition = requireView().findViewById<YandexMapView>(R.id.mapView).map.cameraPosition
        mapObject.opacity = 0.65f
        legendHide()
        move(
            mapObject.geometry.latitude,
            mapObject.geometry.longitude,
            oldCameraPosition!!.zoom + 2
        )
        requireView().findViewById<YandexMapView>(R.id.mapView).postDelayed({
            val popup = view?.let {
                // Remarks are summed over all systems bound to the address, and a missing count is
                // taken as 0.
                val remarksCount = obj.second.sumOf { it.remarksCount ?: 0 }
                showMapPopup(it, obj.first.title ?: "", obj.first.deadLine?.dateShortFormat() ?: "", remarksCount, type) {
                    preferences.object_ = obj.first
                    // The chosen address is saved to preferences in every case, but navigation to
                    // the main activity only happens when the host is MapActivity.
                    if (activity is MapActivity) {
                        navigator.showMainActivity(false)
                    }
                }
            }
            // On dismiss, full opacity and the camera saved before the tap are restored.
            popup?.setOnDismissListener {
                mapObject.opacity = 1f
                    oldCameraPosition?.let {
                        move(it.target.latitude, it.target.longitude, zoom = it.zoom)
                    }
            }
        }, 500)
        // Returning true marks the tap as handled by this placemark.
        true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit is initialized here, before onCreateView inflates the map view.
        MapKitInitializer.initialize("YOUR_MAPKIT_API_KEY", requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.addressTextView).setOnClickListener {
            requireActivity().finish()
            navigator.showAddressesStartActivity()
        }
        requireView().findViewById<TextView>(R.id.tvLegend).setOnClickListener {
            // Flips the legend's visibility; the text and arrow below read the new visibility, so
            // they must stay after this assignment.
            requireView().findViewById<LinearLayout>(R.id.llPin).visibility =
                if (requireView().findViewById<LinearLayout>(R.id.llPin).visibility == View.GONE) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tvLegend).text =
                if (requireView().findViewById<LinearLayout>(R.id.llPin).visibility == View.GONE) getString(
                    R.string.show_legend
                ) else getString(R.string.hide_legend)
            requireView().findViewById<TextView>(R.id.tvLegend).setCompoundDrawablesWithIntrinsicBounds(
                if (requireView().findViewById<LinearLayout>(R.id.llPin).visibility == View.GONE) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up,
                0,
                0,
                0
            )
        }
        // With rotation off the azimuth stays 0, which matches the azimuth that move() always
        // sets.
        requireView().findViewById<YandexMapView>(R.id.mapView).map.isRotateGesturesEnabled = false
        requireView().findViewById<YandexMapView>(R.id.mapView).map.isZoomGesturesEnabled = true
        requireView().findViewById<TextView>(R.id.exitTextView).setOnClickListener {
            showDialog()
        }
    }

    override fun onStop() {
        // Placemarks are removed on every stop; onStart fetches the list again and showAddressList
        // redraws them. The map view stops before MapKit, the reverse of the order in onStart.
        requireView().findViewById<YandexMapView>(R.id.mapView).map.mapObjects.clear()
        requireView().findViewById<YandexMapView>(R.id.mapView).onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        requireView().findViewById<YandexMapView>(R.id.mapView).onStart()
        // Fetched after MapKit and the map view have started, so the pins are drawn on a running
        // map.
        presenter.fetchAddressList()
    }

    override fun showAddressList(addressList: ArrayList<Pair<AddressObject, List<BindingObjectSystem>>>) {
        // All three lists are emptied together so that new pins start again from index 0.
        objects = ArrayList()
        marks.clear()
        pinTypes.clear()
        // The box spans the extreme coordinates, and a missing coordinate counts as 0.0. An empty
        // list gives a box at (0, 0). Example: latitudes 55.7 and 55.8 with longitudes 37.5 and
        // 37.7 give the corners (55.7, 37.5) and (55.8, 37.7).
        var maxLat = addressList.maxByOrNull { it.first.latitude ?: 0.0 }?.first?.latitude ?: 0.0
        var minLat = addressList.minByOrNull { it.first.latitude ?: 0.0 }?.first?.latitude ?: 0.0
        var maxLong = addressList.maxByOrNull { it.first.longitude ?: 0.0 }?.first?.longitude ?: 0.0
        var minLong = addressList.minByOrNull { it.first.longitude ?: 0.0 }?.first?.longitude ?: 0.0
        val rectBox = BoundingBox(Point(minLat, minLong), Point(maxLat, maxLong))
        val pos = requireView().findViewById<YandexMapView>(R.id.mapView).map.cameraPosition(rectBox)
        // Zooming out 0.1 from the fitted position leaves a small margin around the outermost
        // pins; the zero-length animation makes the move instant.
        val position =
            CameraPosition(pos.target, pos.zoom - 0.1f, pos.azimuth, pos.tilt)
        requireView().findViewById<YandexMapView>(R.id.mapView).map.move(position, Animation(Animation.Type.SMOOTH, 0f), null)

        for(addressObject in addressList){
            // The current time, taken again for each address.
            val calendar = Calendar.getInstance()
            val lastReportDate = addressObject.first.lastChangeDate
            val deadline = addressObject.first.deadLine

            // Pin colour depends on the deadline and on when the object was last reported
            val (placeMark, type) = if (deadline == null) {
                R.drawable.ic_blue_pin to MAP_POPUP_TYPE.BLUE_PIN
            } else if (lastReportDate != null && lastReportDate < addressObject.first.startDate && calendar > deadline) {
                R.drawable.ic_red_pin to MAP_POPUP_TYPE.RED_PIN
            } else if (lastReportDate != null && lastReportDate >= addressObject.first.startDate && calendar >= lastReportDate) {
                R.drawable.ic_green_pin to MAP_POPUP_TYPE.GREEN_PIN
            } else if ((deadline.timeInMillis - calendar.timeInMillis) < 24 * 60 * 60 * 1000 * 7 ) {
                R.drawable.ic_orange_pin to MAP_POPUP_TYPE.YELLOW_PIN
            } else {
                R.drawable.ic_blue_pin to MAP_POPUP_TYPE.BLUE_PIN
            }

            // An address without both coordinates gets no pin, and the placemark must not come back
            // null, or the non-null assertion throws.
            val latitude = addressObject.first.latitude ?: continue
            val longitude = addressObject.first.longitude ?: continue
            // The icon bitmap is built from the chosen drawable each time a placemark is added.
            val mark = requireView().findViewById<YandexMapView>(R.id.mapView).map.mapObjects.addPlacemark(
                Point(latitude, longitude),
                ImageProvider.fromBitmap(getBitmapFromVectorDrawable(placeMark))
            )
            mark?.addTapListener(mapObjectListener)
            // The lists are only appended after the placemark exists, so a skipped address keeps
            // the indices aligned.
            marks.add(mark!!)
            pinTypes.add(type)
            objects.add(addressObject)
        }
    }

    /**
     * Renders a drawable resource at its intrinsic size into an ARGB_8888 bitmap for a pin icon,
     * and returns null when the resource cannot be loaded.
     */
    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(requireContext(), drawableId) ?: return null
        val bitmap = drawable.intrinsicWidth.let {
            drawable.intrinsicHeight.let { it1 ->
                Bitmap.createBitmap(
                    it,
                    it1, Bitmap.Config.ARGB_8888
                )
            }
        } ?: return null
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Moves the camera with a one-second smooth animation and resets azimuth and tilt to 0.
     */
    fun move(latitude: Double, longitude: Double, zoom: Float) {
        requireView().findViewById<YandexMapView>(R.id.mapView).map.move(
            CameraPosition(Point(latitude, longitude), zoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, 1f),
            null
        )
    }

    /**
     * Sets the legend to the same collapsed state that the toggle in onViewCreated sets when it
     * hides the legend.
     */
    private fun legendHide() {
        requireView().findViewById<LinearLayout>(R.id.llPin).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.tvLegend).text =
            getString(R.string.show_legend)
        requireView().findViewById<TextView>(R.id.tvLegend).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_arrow_down,
            0,
            0,
            0
        )
    }

    private fun showDialog() {
        val dialog = WarningDialog.createWarningDialog(
            getString(R.string.exit_from_account),
            getString(R.string.exit_from_account_text),
            true,
            getString(R.string.exit),
            getString(R.string.cancel)
        )
        dialog.apply {
            // On confirm, the stored login, password, current user and token are cleared before
            // the login screen opens.
            saveListener = {
                preferences.login = null
                preferences.password = null
                preferences.currentUser = null
                preferences.token = null
                navigator.showLoginActivity()
                true
            }
        }
        dialog.show(requireFragmentManager(), ErrorDialog::class.java.name)
    }
}
