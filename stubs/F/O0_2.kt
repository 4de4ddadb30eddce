// Stand-in for a CameraX internal (not served) that only types a leftover second constructor of
// NativeAdLoadListener; nothing makes one.
package F

class O0_2
