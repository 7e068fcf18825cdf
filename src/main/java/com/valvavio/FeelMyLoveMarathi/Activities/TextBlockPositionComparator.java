package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.Comparator;

/**
 * Orders recognised text blocks top to bottom, then left to right when tops are equal, so joined
 * text follows reading order.
 */
class TextBlockPositionComparator implements Comparator<com.google.android.gms.vision.text.TextBlock> {
    final ImageTextRecognizer classs;


    TextBlockPositionComparator(ImageTextRecognizer classs) {
        this.classs = classs;
    }

    @Override
    public int compare(com.google.android.gms.vision.text.TextBlock textBlock, com.google.android.gms.vision.text.TextBlock textBlock2) {
        // Differences of pixel coordinates; screen-sized values cannot overflow an int.
        int i2 = textBlock.getBoundingBox().top - textBlock2.getBoundingBox().top;
        int i = textBlock.getBoundingBox().left - textBlock2.getBoundingBox().left;
        return i2 != 0 ? i2 : i;
    }
}
