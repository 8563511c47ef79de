/*
 * Shows a dialog that lists the user's classes, with the current class pre-selected, plus create
 * and join actions. The Builder stores the class data and the listener and copies them into the
 * dialog's private fields. init then builds the list from allClasses, marks the entry whose id
 * matches classes.id, and sends taps to the listener. Every action passes the dialog itself to the
 * listener, and nothing here dismisses the dialog, so the listener has to do that.
 */
package cn.solvoLix.android.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.AllClasse
import cn.solvoLix.android.bean.classes.ClassesMainBean
import cn.solvoLix.android.click.OnSelectClickListener
import cn.solvoLix.android.databinding.DialogClassesListBinding
import cn.solvoLix.android.ui.classes.adapter.SelectClassesAdapter
import cn.solvoLix.lib_base.base.BaseDialog

class ClassesListDialog(context: Context) : BaseDialog<DialogClassesListBinding>(context) {

    /**
     * Set only through the Builder. When it is null, init builds an empty list.
     */
    private var classesMainBean: ClassesMainBean? = null
    private var mListener: OnClickListener? = null
    private lateinit var selectClassesAdapter: SelectClassesAdapter

    private fun initClick() {
        mBind.createText.setOnClickListener {
            mListener?.onCreateClasses(this)
        }
        mBind.joinText.setOnClickListener {
            mListener?.onJoinClasses(this)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.dialog_classes_list
    }

    override fun observe() {

    }

    override fun init() {
        initClick()
        // Copies the allClasses references into a new list. The AllClasse objects are shared, so
        // setting isSelect below also changes the originals inside classesMainBean.
        val list = arrayListOf<AllClasse>()
        if (classesMainBean?.allClasses != null) {
            list.addAll(classesMainBean?.allClasses!!)
            val size = list.size
            for (i in 0 until size) {
                // Only the first match is marked. For example, if classes.id equals the id at
                // index 2, that item becomes selected and the loop stops. If classes is null, the
                // left side is null and matches only an element whose id is null.
                if (classesMainBean?.classes?.id == list[i]?.id) {
                    list[i]?.isSelect = true
                    break
                }
            }
        }
        // With no data the adapter still gets a list, an empty one, so the RecyclerView shows no
        // rows instead of staying unbound.
        selectClassesAdapter = SelectClassesAdapter(list)
        mBind.classesList.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        mBind.classesList.adapter = selectClassesAdapter
        // The isSelect argument is ignored. The tapped item and its position go straight to the
        // caller, along with this dialog.
        selectClassesAdapter.setItemClickListener(object : OnSelectClickListener<AllClasse> {
            override fun onItemClick(data: AllClasse, pos: Int, isSelect: Boolean) {
                mListener?.onChangeClasses(data, pos, this@ClassesListDialog)
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Width comes from a dimension resource truncated to whole pixels, and it is applied after
        // super.onStart.
        initSetWidth(context.resources.getDimension(R.dimen.dialog_width_out_2).toInt())
    }


    /**
     * Create and join pass only the dialog. A class switch also passes the chosen item and its
     * position.
     */
    interface OnClickListener {
        fun onCreateClasses(dialog: ClassesListDialog)
        fun onJoinClasses(dialog: ClassesListDialog)
        fun onChangeClasses(data: AllClasse, pos: Int, dialog: ClassesListDialog)
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    /**
     * Each setter returns the Builder for chaining. build works without any setter, and then the
     * dialog has no data and its buttons do nothing.
     */
    class Builder {
        private var classesMainBean: ClassesMainBean? = null //班级数据
        private var mOnClickListener: OnClickListener? = null//点击监听

        /**
         * 构建dialog
         * @param context Context
         * @return ClassesListDialog
         */
        fun build(context: Context): ClassesListDialog {
            val dialog = ClassesListDialog(context)
            dialog.classesMainBean = classesMainBean
            // setOnClickListener can replace this listener later.
            dialog.mListener = mOnClickListener
            return dialog
        }

        /**
         * 设置班级数据
         * @param classesMainBean ClassesMainBean? 班级信息
         * @return Builder
         */
        fun setData(classesMainBean: ClassesMainBean?): Builder {
            this.classesMainBean = classesMainBean
            return this
        }

        /**
         * 设置点击事件监听
         * @return Builder
         */
        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            this@Builder.mOnClickListener = onClickListener
            return this@Builder
        }
    }
}
