/*
 * Gson TypeToken that captures ReadPageBean as the target type for deserialization.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import cn.solvoLix.android.bean.ReadPageBean
import com.google.gson.reflect.TypeToken

class ChangePageContentType : TypeToken<ReadPageBean>()
