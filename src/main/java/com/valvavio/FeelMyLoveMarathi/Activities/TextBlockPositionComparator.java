package com.valvavio.FeelMyLoveMarathi.Activities;

import java.util.Comparator;

/**
 * Orders recognised text blocks top to bottom, then left to right when tops are equal, so joined
 * text follows reading order.
 */
class TextBlockPositionComparator implements Comparator<b.b.b.b.e.a.b_2> {
    final ImageTextRecognizer classs;


    TextBlockPositionComparator(ImageTextRecognizer classs) {
        this.classs = classs;
    }

    @Override
    public int compare(b.b.b.b.e.a.b_2 textBlock, b.b.b.b.e.a.b_2 textBlock2) {
        // Differences of pixel coordinates; screen-sized values cannot overflow an int.
        int i2 = textBlock.b().top - textBlock2.b().top;
        int i = textBlock.b().left - textBlock2.b().left;
        return i2 != 0 ? i2 : i;
    }
}
