/*
 * Gson TypeToken subclass whose captured type is ReadPageBean, for parsing.
 */
package cn.solvoLix.android.ui.bookshelf.reading

import cn.solvoLix.android.bean.ReadPageBean
import com.google.gson.reflect.TypeToken

class BookDetailRespTypeToken : TypeToken<ReadPageBean>()
