/*
 * Orders recognized text blocks for reading: by the top edge of their bounding boxes, then by left
 * edge when tops are equal. For tops 10 and 40 the result is -30, so the first block sorts first;
 * equal tops with lefts 50 and 20 give 30, placing the second block first.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.Comparator;

class TextBlockPositionComparator implements Comparator<com.google.android.gms.vision.text.TextBlock> {
    final ImageTextRecognizer recognizer;


    TextBlockPositionComparator(ImageTextRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public int compare(com.google.android.gms.vision.text.TextBlock textBlock, com.google.android.gms.vision.text.TextBlock textBlock2) {
        int topDiff = textBlock.getBoundingBox().top - textBlock2.getBoundingBox().top;
        int leftDiff = textBlock.getBoundingBox().left - textBlock2.getBoundingBox().left;
        return topDiff != 0 ? topDiff : leftDiff;
    }
}
