/*
 * Shows the members of the currently selected class in a one-column list, with an empty-text view
 * as the fallback. On init it reads the stored login user id, subscribes to EventBus channels,
 * sets up the adapter and asks ClassesViewModel for the main class info. When that info loads, the
 * bean and user id are stored and the member list is requested. When the members load, the shared
 * list is refilled and the adapter receives the user and teacher ids. Tab, rename and class-change
 * events reload only while currentPos is 2. Tapping a row opens either the rename screen or the
 * clock-in records.
 */
package cn.solvoLix.android.ui.classes.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.classes.ClassesMainBean
import cn.solvoLix.android.bean.classes.ClassesMemberBean
import cn.solvoLix.android.bean.classes.MemberUser
import cn.solvoLix.android.click.OnClassMulClickListener
import cn.solvoLix.android.databinding.FragmentClassesMemberBinding
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.classes.EditUserNameActivity
import cn.solvoLix.android.ui.classes.adapter.ClassMemberAdapter
import cn.solvoLix.android.ui.study.ClockInRecordActivity
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseFragment
import cn.solvoLix.lib_base.event.EventBus
import cn.solvoLix.lib_base.http.BaseStateObserver
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClassesMemberFragment : BaseFragment<FragmentClassesMemberBinding>() {

    private val classesViewModel: ClassesViewModel by viewModel()

    private lateinit var classMemberAdapter: ClassMemberAdapter
    /**
     * The same list instance is given to ClassMemberAdapter and is cleared and refilled in place
     * rather than replaced.
     */
    private val classMemberList = mutableListOf<MemberUser>()
    // Current tab position; member data is reloaded only while it is 2
    private var currentPos = 2
    /**
     * Set by either the changeClass event or the main-info success. Its teacher id is read when
     * members arrive, so while it is null no teacher id reaches the adapter.
     */
    private var classesMainBean: ClassesMainBean? = null
    /**
     * Falls back to myClasses.userId when the stored preference is empty, and stays empty if both
     * are missing.
     */
    private var loginUserId = ""
    private fun subscribeEvent() {

        // For example, an event of 1 just stores 1, while an event of 2 stores it and reloads the
        // members.
        EventBus.with<Int>("classesMemberTab").register(this, {
            currentPos = it
            if (it == 2) {
                reLoadData()
            }
        })

        // The string payload is ignored, so any rename reloads, but only while tab 2 is current.
        EventBus.with<String>("change_student_name").register(this, {
            if (currentPos == 2) {
                reLoadData()
            }
        })

        EventBus.with<ClassesMainBean>("changeClass").register(this, {
            classesMainBean = it
            // Needs both a non-empty allClasses and a non-null classes. Otherwise the empty text
            // is shown with no reload, and the old rows stay hidden in the adapter.
            if (!it.allClasses.isNullOrEmpty() && it.classes != null) {
                setEmptyView(true)
                // The stored id is read again on every class change, with the same myClasses
                // fallback the success handler uses.
                loginUserId =
                    SharePreferenceUtils(
                        "login_userId",
                        ""
                    ).value as String
                if (loginUserId.isEmpty()) {
                    loginUserId = classesMainBean?.myClasses?.userId ?: ""
                }
                if (currentPos == 2) {
                    reLoadData()
                }
            } else {
                setEmptyView(false)
            }
        })
    }


    override fun getLayoutID(): Int {
        return R.layout.fragment_classes_member
    }

    override fun init() {
        loginUserId = SharePreferenceUtils("login_userId", "").value as String
        subscribeEvent()
        classMemberAdapter = ClassMemberAdapter(classMemberList)

        // A span count of 1 makes the grid a single vertical column.
        mBind.recyclerView.apply {
            layoutManager =
                GridLayoutManager(
                    requireContext(),
                    1,
                    RecyclerView.VERTICAL,
                    false
                )
            addItemDecoration(
                MySpaceItemDecoration(0, 5, 0, 0, true)
            )
            adapter = classMemberAdapter
        }
        classMemberAdapter.setItemClickListener(object :
            OnClassMulClickListener<MemberUser> {
            // Opens EditUserNameActivity with realName (empty if null), userId and classesId.
            override fun onChangeClick(data: MemberUser, pos: Int) {
                val intent = Intent()
                intent.putExtra("realName", data.realName ?: "")
                intent.putExtra("userId", data.userId)
                intent.putExtra("classesId", data.classesId)
                intent.setClass(requireContext(), EditUserNameActivity::class.java)
                startActivity(intent)
            }

            // Opens the tapped member's clock-in records under the keys clockName and clockUserId.
            override fun onItemClick(data: MemberUser, pos: Int) {
                val intent = Intent()
                intent.putExtra(
                    "clockName",
                    data.realName ?: ""
                )
                intent.putExtra("clockUserId", data.userId)
                intent.setClass(
                    requireContext(),
                    ClockInRecordActivity::class.java
                )
                startActivity(intent)
            }
        })

        // Starts the load chain: the main-info success calls reLoadData, which requests the member
        // list.
        classesViewModel.getMainClassInfo()
    }

    override fun observe() {
        classesViewModel.classMainBeanData.observe(this, object : BaseStateObserver<ClassesMainBean>(null) {

            override fun getRespDataFai() {
                super.getRespDataFai()
            }

            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            // Unlike the changeClass handler, this reloads whatever currentPos is and does not
            // check allClasses.
            override fun getRespDataSuccess(data: ClassesMainBean) {
                super.getRespDataSuccess(data)
                classesMainBean = data
                loginUserId =
                    SharePreferenceUtils(
                        "login_userId",
                        ""
                    ).value as String
                if (loginUserId.isEmpty()) {
                    loginUserId = classesMainBean?.myClasses?.userId ?: ""
                }
                reLoadData()

            }
        })

        classesViewModel.classMemberListDataBeanData.observe(this, object : BaseStateObserver<ClassesMemberBean>(null) {

            override fun getRespDataFai() {
                super.getRespDataFai()
                // On failure the empty text replaces the list. The coded variant below also toasts
                // any non-null message.
                setEmptyView(false)
            }

            override fun getRespDataFai(code: Int?, msg: String?) {
                super.getRespDataFai(code, msg)
                setEmptyView(false)
                msg?.let { ToastUtil.showMsg(it) }
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataSuccess(data: ClassesMemberBean) {
                super.getRespDataSuccess(data)
                setEmptyView(true)
                // Clearing before addAll keeps rows from a previous class out of the new list.
                classMemberList.clear()
                classMemberList.addAll(data.users)
                // Both ids are set before notifyDataSetChanged, so the rebound rows can use them.
                // If no teacher id is present, the adapter keeps whatever teacher id it had
                // before.
                classMemberAdapter.setMyUserId(loginUserId)
                classesMainBean?.teacher?.userId?.let { classMemberAdapter.setTeacherUserId(it) }
                classMemberAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * The result comes back through the classMemberListDataBeanData observer, not as a return
     * value.
     */
    override fun reLoadData() {
        super.reLoadData()
        classesViewModel.getClassesMemberList()
    }

    /**
     * True shows the list and false shows the empty text; the two views are always switched
     * opposite to each other.
     */
    fun setEmptyView(state: Boolean) {
        if (!state) {
            mBind.emptyTextView.visibility = View.VISIBLE
            mBind.recyclerView.visibility = View.GONE
        } else {
            mBind.emptyTextView.visibility = View.GONE
            mBind.recyclerView.visibility = View.VISIBLE
        }
    }
}
