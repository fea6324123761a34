/*
 * Holds eleven final TextView references for the home screen's entry points.
 * FragmentVirtualHomeBindingImpl sets each once, in the constructor, from slots 1–11 of its mapped
 * view array. The base class adds no variables or logic, so callers use these fields directly to
 * attach click handling or text.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVirtualHomeBinding extends ViewDataBinding {
    public final TextView ivPhotoTranslate;
    public final TextView ivPhotoText;
    /**
     * ivSacn and ivScan are separate fields, each filled from its own view id.
     */
    public final TextView ivSacn;
    public final TextView tpzpdf;
    public final TextView ivTpZWord;
    public final TextView ivCamera;
    public final TextView ivTextTranslate;
    public final TextView ivScan;
    public final TextView ivPdfToImage;
    public final TextView ivWordToPdf;
    public final TextView ivExcelToPdf;

    protected FragmentVirtualHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivPhotoTranslate, TextView ivPhotoText, TextView ivSacn, TextView tpzpdf, TextView ivTpZWord, TextView ivCamera, TextView ivTextTranslate, TextView ivScan, TextView ivPdfToImage, TextView ivWordToPdf, TextView ivExcelToPdf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhotoTranslate = ivPhotoTranslate;
        this.ivPhotoText = ivPhotoText;
        this.ivSacn = ivSacn;
        this.tpzpdf = tpzpdf;
        this.ivTpZWord = ivTpZWord;
        this.ivCamera = ivCamera;
        this.ivTextTranslate = ivTextTranslate;
        this.ivScan = ivScan;
        this.ivPdfToImage = ivPdfToImage;
        this.ivWordToPdf = ivWordToPdf;
        this.ivExcelToPdf = ivExcelToPdf;
    }
}
