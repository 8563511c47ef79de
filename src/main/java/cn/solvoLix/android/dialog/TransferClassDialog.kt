/*
 * Shows a single-column list of class members so one can be picked to receive a class transfer.
 * The Builder puts the member list and listener on the dialog before returning it. init then
 * copies that list into a new mutable list and hands it, with the stored login user id, to
 * TransferClassUsersAdapter. Each item click goes to OnClickListener.transferClasses together with
 * the dialog itself. Width is fixed in onStart from a dimension resource.
 */
package cn.solvoLix.android.dialog

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.Users
import cn.solvoLix.android.click.OnMulClickListener
import cn.solvoLix.android.databinding.DialogTransferClassBinding
import cn.solvoLix.android.ui.classes.adapter.TransferClassUsersAdapter
import cn.solvoLix.lib_base.base.BaseDialog
import cn.solvoLix.lib_base.utils.SharePreferenceUtils

class TransferClassDialog(context: Context) : BaseDialog<DialogTransferClassBinding>(context) {

    override fun getLayoutID(): Int {
        return R.layout.dialog_transfer_class
    }

    private var mListener: OnClickListener? = null
    /**
     * Read only once, in init, so replacing it afterwards does not change the rows already shown.
     */
    private var users: List<Users>? = null
    private var loginUserId: String = ""

    // 添加转班成员列表
    private lateinit var classMemberAdapter: TransferClassUsersAdapter

    override fun init() {
        loginUserId = SharePreferenceUtils("login_userId", "").value
        // 使用ArrayList复制列表，确保可变性
        val list = mutableListOf<Users>().apply {
            users?.let { addAll(it) }
        }
        classMemberAdapter =
            TransferClassUsersAdapter(list).apply {
                setMyUserId(loginUserId)
            }
        // Span count 1 with vertical orientation gives a one-column list.
        mBind.recyclerView.layoutManager = GridLayoutManager(context, 1, 1, false)
        mBind.recyclerView.adapter = classMemberAdapter

        // 添加点击事件
        classMemberAdapter.setItemClickListener(object : OnMulClickListener<Users> {
            override fun onItemClick(data: Users, pos: Int, type: Int) {
                // mListener is read at click time, so a listener set later through
                // setOnClickListener still receives clicks; with none set, the click is dropped.
                mListener?.transferClasses(data, pos, this@TransferClassDialog)
            }
        })
    }


    override fun observe() {
    }

    override fun onStart() {
        super.onStart()
        initSetWidth(width = context.resources.getDimension(R.dimen.margin_300dp).toInt())
    }

    class Builder {
        private var mOnClickListener: OnClickListener? = null
        private var users: List<Users>? = null

        fun setData(users: List<Users>?): Builder {
            this.users = users
            return this
        }

        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            this.mOnClickListener = onClickListener
            return this
        }

        /**
         * The fields are assigned before the dialog is returned, so init finds them already set.
         */
        fun build(context: Context): TransferClassDialog {
            val dialog = TransferClassDialog(context)
            dialog.users = users
            dialog.mListener = mOnClickListener
            return dialog
        }


    }

    interface OnClickListener {
        fun transferClasses(data: Users, pos: Int, dialog: TransferClassDialog)
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.mListener = listener
    }
}
