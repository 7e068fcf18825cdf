/*
 * Stand-in for Google Play services vision (not served by the registry): text recognition hands
 * on to Tesseract through tess4j, over the machine's libtesseract and its English data.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

public class TextRecognizer {
    private final File dataPath;

    private TextRecognizer(File dataPath) {
        this.dataPath = dataPath;
    }

    /** Usable when Tesseract's English data is on this machine. */
    public boolean isOperational() {
        // Depends only on finding eng.traineddata in build(), not on Play services' downloaded
        // detector.
        return dataPath != null;
    }

    /** The blocks of text Tesseract finds in the frame's bitmap, keyed by their order. */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (dataPath == null || bitmap == null) {
            return blocks;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);

        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(dataPath.getPath());
        tesseract.setLanguage("eng");
        List<Word> words = tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_BLOCK);
        for (Word word : words) {
            String text = word.getText().trim();
            if (!text.isEmpty()) {
                Rectangle box = word.getBoundingBox();
                blocks.put(blocks.size(), new TextBlock(text, new Rect(box.x, box.y, box.x + box.width, box.y + box.height)));
            }
        }
        return blocks;
    }

    /**
     * Frees nothing, unlike the real recognizer, which releases its native detector.
     */
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            String prefix = System.getenv("TESSDATA_PREFIX");
            File[] candidates = new File("/usr/share/tesseract-ocr").listFiles();
            if (prefix != null && new File(prefix, "eng.traineddata").exists()) {
                return new TextRecognizer(new File(prefix));
            }
            if (candidates != null) {
                for (File version : candidates) {
                    File data = new File(version, "tessdata");
                    if (new File(data, "eng.traineddata").exists()) {
                        return new TextRecognizer(data);
                    }
                }
            }
            return new TextRecognizer(null);
        }
    }
}
