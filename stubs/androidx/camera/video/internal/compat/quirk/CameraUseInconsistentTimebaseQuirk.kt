// Stand-in for a CameraX quirk (not served) that only types a leftover second constructor of
// NativeAdLoadListener; nothing makes one.
package androidx.camera.video.internal.compat.quirk

class CameraUseInconsistentTimebaseQuirk
