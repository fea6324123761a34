/*
 * PermissionX rationale dialog that inflates its own layout, fills in the message and exposes its
 * agree and cancel views. PermissionX reads these views and the permission list after the view is
 * created.
 */
package com.selterel.hkmq.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.permissionx.guolindev.dialog.RationaleDialogFragment
import com.selterel.hkmq.R

/**
 * PermissionX 的权限说明弹窗："同意"再次申请 permissions，"取消"结束申请
 */
class CustomDialog(private val message: String, private val permissions: List<String>) :
    RationaleDialogFragment() {
    /**
     * Set only in onCreateView; getPositiveButton and getNegativeButton throw
     * UninitializedPropertyAccessException if they are called before then.
     */
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        root = inflater.inflate(R.layout.dialog_permission, container, false)
        root.findViewById<TextView>(R.id.tv_content).text = message
        return root
    }

    override fun getPositiveButton(): View = root.findViewById(R.id.tv_agree)

    override fun getNegativeButton(): View = root.findViewById(R.id.tv_cancel)

    /**
     * Returns exactly the list given to the constructor.
     */
    override fun getPermissionsToRequest(): List<String> = permissions
}
