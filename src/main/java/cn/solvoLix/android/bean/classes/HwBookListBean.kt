package cn.solvoLix.android.bean.classes

//"books": [],
//"classesUser": {},
//"homework": {},
//"homeworkStatus": {}

data class HwBookListBean(
    val books: List<Book>,
    val classesUser: ClassesUser,
    val homework: Homework,
    val homeworkStatus: HomeworkStatus?
)
