// Stand-in for android-pdf-viewer's PDFView (a native PDF renderer, not served): a plain view that remembers which asset, first page and fit policy it was asked to show.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.util.FitPolicy;

public class PDFView extends RelativeLayout {
    private String assetName;

    private int defaultPage;

    private FitPolicy pageFitPolicy = FitPolicy.WIDTH;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;

        private int defaultPage = 0;

        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public void load() {
            PDFView.this.assetName = assetName;
            PDFView.this.defaultPage = defaultPage;
            PDFView.this.pageFitPolicy = pageFitPolicy;
        }
    }
}
