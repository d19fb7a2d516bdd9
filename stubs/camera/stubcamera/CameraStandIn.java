/*
 * Stand-in for the phone's back camera (the device), plugged into CameraX where a device's camera
 * HAL is plugged in: the CameraXConfig's camera factory, surface manager and use case defaults, as
 * camera2's Camera2Config does. The app's own CameraX calls (ProcessCameraProvider, Preview,
 * ImageCapture.takePicture with its OnImageSavedCallback) run unchanged; a still capture request
 * puts a JPEG of the scene, with the orientation the request asks for in its EXIF as a camera HAL
 * writes it, into the capture's image reader, and CameraX's own pipeline writes the file.
 */
package stubcamera;

import android.content.Context;
import android.graphics.Rect;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CameraStandIn {

    static final String CAMERA_ID = "0";
    /** The sensor's size and the stream sizes it offers, landscape as a phone's sensor is. */
    static final Size SENSOR = new Size(1280, 960);
    static final List<Size> SIZES = Arrays.asList(SENSOR, new Size(1280, 720), new Size(640, 480));

    private CameraStandIn() {
    }

    /**
     * What a device's camera service gives CameraX when the process starts: CameraX (whose instance
     * lives as long as the process) is shut down if an earlier process had it, then configured with
     * the stand-in camera.
     */
    @SuppressWarnings("UnsafeOptInUsageError")
    public static void install() {
        ProcessCameraProvider.shutdown();
        ProcessCameraProvider.configureInstance(new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, limiter, retryTimeout, config, calculator) ->
                        new Factory())
                .setDeviceSurfaceManagerProvider((context, manager, cameraIds) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> new Defaults())
                .build());
    }

    /** The device's single camera, the back one. */
    static final class Factory implements CameraFactory {
        private final Camera camera = new Camera();

        @Override
        public CameraInternal getCamera(String cameraId) {
            return camera;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return Collections.singleton(CAMERA_ID);
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return new Coordinator();
        }

        @Override
        public Object getCameraManager() {
            return null;
        }

        @Override
        public Observable<List<androidx.camera.core.CameraIdentifier>> getCameraPresenceSource() {
            LiveDataObservable<List<androidx.camera.core.CameraIdentifier>> source = new LiveDataObservable<>();
            source.postValue(Collections.singletonList(androidx.camera.core.CameraIdentifier.create(CAMERA_ID)));
            return source;
        }

        @Override
        public void onCameraIdsUpdated(List<String> cameraIds) {
        }
    }

    /** One camera at a time: the device has no concurrent cameras. */
    static final class Coordinator implements CameraCoordinator {
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;
        private List<CameraInfo> active = new ArrayList<>();

        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return new ArrayList<>();
        }

        @Override
        public List<CameraInfo> getActiveConcurrentCameraInfos() {
            return active;
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) {
            active = cameraInfos;
        }

        @Override
        public String getPairedConcurrentCameraId(String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return mode;
        }

        @Override
        public void setCameraOperatingMode(int cameraOperatingMode) {
            mode = cameraOperatingMode;
        }

        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /** Each use case gets the stream size nearest below the sensor's that CameraX offered it. */
    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }

        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
                StreamUseCase streamUseCase) {
            return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<AttachedSurfaceInfo> existingSurfaces, Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap,
                boolean isPreviewStabilizationOn, boolean hasVideoCapture, boolean isFeatureComboInvocation,
                boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : newUseCaseConfigsSupportedSizeMap.entrySet()) {
                Size size = entry.getValue().isEmpty() ? SENSOR : entry.getValue().get(0);
                specs.put(entry.getKey(), StreamSpec.builder(size).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }
    }

    /**
     * The defaults a camera implementation gives every use case: how its options go into a session
     * and a capture, and, for the still capture, the image reader the stand-in's shots arrive in.
     */
    static final class Defaults implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType captureType, int captureMode) {
            MutableOptionsBundle options = MutableOptionsBundle.create();
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER,
                    (SessionConfig.OptionUnpacker) (resolution, config, builder) -> {
                        builder.setTemplateType(config.getDefaultSessionConfig(SessionConfig.defaultEmptySessionConfig()).getTemplateType());
                    });
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER,
                    (CaptureConfig.OptionUnpacker) (config, builder) -> {
                    });
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, captureType);
            if (captureType == CaptureType.IMAGE_CAPTURE) {
                options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ShotReader::new);
            }
            return OptionsBundle.from(options);
        }
    }

    /** The back camera: it keeps the use cases bound to it and takes a shot for each still capture. */
    static final class Camera implements CameraInternal {
        private final LiveDataObservable<State> state = new LiveDataObservable<>();
        private final Control control = new Control();
        private final Info info = new Info();
        private final Set<UseCase> attached = new LinkedHashSet<>();

        Camera() {
            state.postValue(State.CLOSED);
        }

        @Override
        public void open() {
            state.postValue(State.OPEN);
        }

        @Override
        public void close() {
            state.postValue(State.CLOSED);
        }

        @Override
        public ListenableFuture<Void> release() {
            state.postValue(State.RELEASED);
            return Futures.immediateFuture(null);
        }

        @Override
        public Observable<State> getCameraState() {
            return state;
        }

        @Override
        public void attachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                if (attached.add(useCase)) useCase.onSessionStart();
            }
            open();
        }

        @Override
        public void detachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                if (attached.remove(useCase)) useCase.onSessionStop();
            }
            if (attached.isEmpty()) close();
        }

        @Override
        public CameraControlInternal getCameraControlInternal() {
            return control;
        }

        @Override
        public CameraInfoInternal getCameraInfoInternal() {
            return info;
        }

        @Override
        public void onUseCaseActive(UseCase useCase) {
        }

        @Override
        public void onUseCaseInactive(UseCase useCase) {
        }

        @Override
        public void onUseCaseUpdated(UseCase useCase) {
        }

        @Override
        public void onUseCaseReset(UseCase useCase) {
        }

        /** The flash mode, the zoom and the shots. */
        final class Control implements CameraControlInternal {
            private int flashMode = ImageCapture.FLASH_MODE_OFF;
            private boolean zslDisabled;
            private Config interop = OptionsBundle.emptyBundle();

            @Override
            public int getFlashMode() {
                return flashMode;
            }

            @Override
            public void setFlashMode(int flashMode) {
                this.flashMode = flashMode;
            }

            @Override
            public void addZslConfig(SessionConfig.Builder sessionConfigBuilder) {
            }

            @Override
            public void clearZslConfig() {
            }

            @Override
            public void setZslDisabledByUserCaseConfig(boolean disabled) {
                zslDisabled = disabled;
            }

            @Override
            public boolean isZslDisabledByByUserCaseConfig() {
                return zslDisabled;
            }

            /**
             * Each request's callbacks hear the capture start and complete, and the image readers
             * among its surfaces receive the shot.
             */
            @Override
            public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
                    int captureMode, int flashType) {
                List<Void> done = new ArrayList<>();
                for (CaptureConfig request : captureConfigs) {
                    for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) {
                        callback.onCaptureStarted(request.getId());
                    }
                    for (DeferrableSurface surface : request.getSurfaces()) {
                        ShotReader reader = ShotReader.of(surface(surface));
                        if (reader != null) reader.shoot(request.getImplementationOptions().retrieveOption(CaptureConfig.OPTION_ROTATION, 0));
                    }
                    for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) {
                        callback.onCaptureCompleted(request.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
                    }
                    done.add(null);
                }
                return Futures.immediateFuture(done);
            }

            private Surface surface(DeferrableSurface surface) {
                try {
                    return surface.getSurface().isDone() ? Futures.getDone(surface.getSurface()) : null;
                } catch (java.util.concurrent.ExecutionException e) {
                    return null;
                }
            }

            @Override
            public SessionConfig getSessionConfig() {
                return SessionConfig.defaultEmptySessionConfig();
            }

            @Override
            public void addInteropConfig(Config config) {
                interop = config;
            }

            @Override
            public void clearInteropConfig() {
                interop = OptionsBundle.emptyBundle();
            }

            @Override
            public Config getInteropConfig() {
                return interop;
            }

            @Override
            public ListenableFuture<Void> enableTorch(boolean torch) {
                info.torch.postValue(torch ? TorchState.ON : TorchState.OFF);
                return Futures.immediateFuture(null);
            }

            @Override
            public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
                return Futures.immediateFuture(FocusMeteringResult.create(true));
            }

            @Override
            public ListenableFuture<Void> cancelFocusAndMetering() {
                return Futures.immediateFuture(null);
            }

            @Override
            public ListenableFuture<Void> setZoomRatio(float ratio) {
                float clamped = Math.max(Info.MIN_ZOOM, Math.min(Info.MAX_ZOOM, ratio));
                info.zoom.postValue(ImmutableZoomState.create(clamped, Info.MAX_ZOOM, Info.MIN_ZOOM,
                        (clamped - Info.MIN_ZOOM) / (Info.MAX_ZOOM - Info.MIN_ZOOM)));
                return Futures.immediateFuture(null);
            }

            @Override
            public ListenableFuture<Void> setLinearZoom(float linearZoom) {
                return setZoomRatio(Info.MIN_ZOOM + Math.max(0f, Math.min(1f, linearZoom)) * (Info.MAX_ZOOM - Info.MIN_ZOOM));
            }

            @Override
            public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
                return Futures.immediateFuture(0);
            }
        }

        /** What CameraX and the app read about the camera: a back camera mounted at 90 degrees. */
        final class Info implements CameraInfoInternal {
            static final float MIN_ZOOM = 1f;
            static final float MAX_ZOOM = 4f;
            final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(ImmutableZoomState.create(MIN_ZOOM, MAX_ZOOM, MIN_ZOOM, 0f));
            final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
            private final MutableLiveData<CameraState> cameraState =
                    new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));

            @Override
            public String getCameraId() {
                return CAMERA_ID;
            }

            @Override
            public int getLensFacing() {
                return CameraSelector.LENS_FACING_BACK;
            }

            @Override
            public Object getCameraCharacteristics() {
                return null;
            }

            @Override
            public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
                return null;
            }

            @Override
            public void addSessionCaptureCallback(java.util.concurrent.Executor executor, CameraCaptureCallback callback) {
            }

            @Override
            public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
            }

            @Override
            public Quirks getCameraQuirks() {
                return new Quirks(new ArrayList<>());
            }

            @Override
            public EncoderProfilesProvider getEncoderProfilesProvider() {
                return EncoderProfilesProvider.EMPTY;
            }

            @Override
            public Timebase getTimebase() {
                return Timebase.UPTIME;
            }

            @Override
            public Set<Integer> getSupportedOutputFormats() {
                return new LinkedHashSet<>(Arrays.asList(android.graphics.ImageFormat.JPEG,
                        android.graphics.ImageFormat.YUV_420_888, android.graphics.ImageFormat.PRIVATE));
            }

            @Override
            public List<Size> getSupportedResolutions(int format) {
                return SIZES;
            }

            @Override
            public List<Size> getSupportedHighResolutions(int format) {
                return new ArrayList<>();
            }

            @Override
            public Set<DynamicRange> getSupportedDynamicRanges() {
                return Collections.singleton(DynamicRange.SDR);
            }

            @Override
            public boolean isHighSpeedSupported() {
                return false;
            }

            @Override
            public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
                return new LinkedHashSet<>();
            }

            @Override
            public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
                return new LinkedHashSet<>();
            }

            @Override
            public List<Size> getSupportedHighSpeedResolutions() {
                return new ArrayList<>();
            }

            @Override
            public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
                return new ArrayList<>();
            }

            @Override
            public Rect getSensorRect() {
                return new Rect(0, 0, SENSOR.getWidth(), SENSOR.getHeight());
            }

            @Override
            public boolean isPreviewStabilizationSupported() {
                return false;
            }

            @Override
            public boolean isVideoStabilizationSupported() {
                return false;
            }

            @Override
            public int getSensorRotationDegrees() {
                return 90;
            }

            @Override
            public int getSensorRotationDegrees(int relativeRotation) {
                int degrees = androidx.camera.core.impl.utils.CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation);
                return androidx.camera.core.impl.utils.CameraOrientationUtil.getRelativeImageRotation(degrees, 90, true);
            }

            @Override
            public boolean hasFlashUnit() {
                return true;
            }

            @Override
            public LiveData<Integer> getTorchState() {
                return torch;
            }

            @Override
            public LiveData<ZoomState> getZoomState() {
                return zoom;
            }

            @Override
            public ExposureState getExposureState() {
                return new ExposureState() {
                    @Override
                    public int getExposureCompensationIndex() {
                        return 0;
                    }

                    @Override
                    public Range<Integer> getExposureCompensationRange() {
                        return new Range<>(0, 0);
                    }

                    @Override
                    public Rational getExposureCompensationStep() {
                        return Rational.ZERO;
                    }

                    @Override
                    public boolean isExposureCompensationSupported() {
                        return false;
                    }
                };
            }

            @Override
            public LiveData<CameraState> getCameraState() {
                return cameraState;
            }

            @Override
            public String getImplementationType() {
                return CameraInfo.IMPLEMENTATION_TYPE_CAMERA2;
            }

            @Override
            public CameraSelector getCameraSelector() {
                return CameraSelector.DEFAULT_BACK_CAMERA;
            }
        }
    }
}
