// Stand-in for the Huawei ML kit MLImageSegmentationSetting: holds the analyzer type.
package com.huawei.hms.mlsdk.imgseg;

/**
 * Keeps only the analyzer type; Huawei's setting also carries scene and exactness.
 */
public class MLImageSegmentationSetting {
    private final int analyzerType;

    private MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public static class Factory {
        private int analyzerType;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
