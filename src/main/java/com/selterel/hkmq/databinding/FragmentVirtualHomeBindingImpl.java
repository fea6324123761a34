/*
 * Builds a FragmentVirtualHomeBinding from an inflated view. mapBindings fills a 12-slot array
 * from the id table. The private constructor then casts slots 1–11 to TextView in the base
 * constructor's parameter order. The link between a view id and a field is only its slot number.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class FragmentVirtualHomeBindingImpl extends FragmentVirtualHomeBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.ivPhotoTranslate, 1);
        sViewsWithIds.put(R.id.ivPhotoText, 2);
        sViewsWithIds.put(R.id.ivSacn, 3);
        sViewsWithIds.put(R.id.tpzpdf, 4);
        sViewsWithIds.put(R.id.ivTpZWord, 5);
        // From here the ids are snake_case while the fields are camelCase. ivCamera gets the view
        // with id iv_camera, and so on through ivExcelToPdf, matched only by slots 6–11.
        sViewsWithIds.put(R.id.iv_camera, 6);
        sViewsWithIds.put(R.id.iv_text_translate, 7);
        sViewsWithIds.put(R.id.iv_scan, 8);
        sViewsWithIds.put(R.id.iv_pdf_to_image, 9);
        sViewsWithIds.put(R.id.iv_word_to_pdf, 10);
        sViewsWithIds.put(R.id.iv_excel_to_pdf, 11);
    }

    public FragmentVirtualHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots are the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentVirtualHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is cast to TextView, so each of the eleven views must be a TextView or a
        // subclass of it.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11]);
        // Clears the root's plain tag, then attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
