// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView: only the
// Guidelines option the app passes (the stand-in crop screen draws nothing).
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
