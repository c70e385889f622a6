/*
 * Three watermark states for a video format, with Unknown as VideoFormat's default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.web;

public enum WatermarkState {
    Unknown,
    WithWatermark,
    NoWatermark,
}
