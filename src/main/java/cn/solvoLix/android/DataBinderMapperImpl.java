/*
 * Maps this module's Android layout resources and root-view tags to their concrete ViewDataBinding
 * classes, so the androidx data binding library can build a binding for an inflated view. A static
 * SparseIntArray turns each R.layout id into a local number from 1 to 128. getDataBinder switches
 * on that number, compares the root view's tag string and constructs the matching *BindingImpl.
 * getLayoutId runs the reverse path from a tag back to an R.layout id through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. collectDependencies hands back two
 * further mappers, and every table is filled in a static initializer that the methods here only
 * read.
 */
package cn.solvoLix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.databinding.ActivityAddReadEnBindingImpl;
import cn.solvoLix.android.databinding.ActivityAddbookBindingImpl;
import cn.solvoLix.android.databinding.ActivityBookListBindingImpl;
import cn.solvoLix.android.databinding.ActivityBookReadingBindingImpl;
import cn.solvoLix.android.databinding.ActivityBookReadingBindingLandImpl;
import cn.solvoLix.android.databinding.ActivityBookTestingBindingImpl;
import cn.solvoLix.android.databinding.ActivityBookTestingBindingLandImpl;
import cn.solvoLix.android.databinding.ActivityBookToReadBindingImpl;
import cn.solvoLix.android.databinding.ActivityBookToReadBindingLandImpl;
import cn.solvoLix.android.databinding.ActivityClassesInfoBindingImpl;
import cn.solvoLix.android.databinding.ActivityClockDetailBindingImpl;
import cn.solvoLix.android.databinding.ActivityClockInBindingImpl;
import cn.solvoLix.android.databinding.ActivityClockRecordBindingImpl;
import cn.solvoLix.android.databinding.ActivityCreateClassesBindingImpl;
import cn.solvoLix.android.databinding.ActivityCreateHomeworkBindingImpl;
import cn.solvoLix.android.databinding.ActivityCreateReadPlanBindingImpl;
import cn.solvoLix.android.databinding.ActivityDeleteShelfBindingImpl;
import cn.solvoLix.android.databinding.ActivityEarListBindingImpl;
import cn.solvoLix.android.databinding.ActivityEditUsernameBindingImpl;
import cn.solvoLix.android.databinding.ActivityHomeReadBindingImpl;
import cn.solvoLix.android.databinding.ActivityHomeworkCorrectBindingImpl;
import cn.solvoLix.android.databinding.ActivityHomeworkDetailBindingImpl;
import cn.solvoLix.android.databinding.ActivityHomeworkFinishStateBindingImpl;
import cn.solvoLix.android.databinding.ActivityJoinClassesBindingImpl;
import cn.solvoLix.android.databinding.ActivityLoginBindingImpl;
import cn.solvoLix.android.databinding.ActivityMainBindingImpl;
import cn.solvoLix.android.databinding.ActivityMemberBindingImpl;
import cn.solvoLix.android.databinding.ActivityMineBindingImpl;
import cn.solvoLix.android.databinding.ActivityMyAudioBindingImpl;
import cn.solvoLix.android.databinding.ActivityMyAudioReadBindingImpl;
import cn.solvoLix.android.databinding.ActivityMyCalendarBindingImpl;
import cn.solvoLix.android.databinding.ActivityPhoneLoginBindingImpl;
import cn.solvoLix.android.databinding.ActivityReadModeBindingImpl;
import cn.solvoLix.android.databinding.ActivityReadPlanDetailBindingImpl;
import cn.solvoLix.android.databinding.ActivityReadTimeBindingImpl;
import cn.solvoLix.android.databinding.ActivityReplaceClockBindingImpl;
import cn.solvoLix.android.databinding.ActivityRubEarListBindingImpl;
import cn.solvoLix.android.databinding.ActivityRubEarMainBindingImpl;
import cn.solvoLix.android.databinding.ActivityScreenBindingImpl;
import cn.solvoLix.android.databinding.ActivitySearchBindingImpl;
import cn.solvoLix.android.databinding.ActivitySearchHoneworkBindingImpl;
import cn.solvoLix.android.databinding.ActivitySelectBookBindingImpl;
import cn.solvoLix.android.databinding.ActivitySettingMainBindingImpl;
import cn.solvoLix.android.databinding.ActivityShareTempBindingImpl;
import cn.solvoLix.android.databinding.ActivityShareVipBindingImpl;
import cn.solvoLix.android.databinding.ActivityWebBindingImpl;
import cn.solvoLix.android.databinding.ActivityWelcomeBindingImpl;
import cn.solvoLix.android.databinding.DialogClassesListBindingImpl;
import cn.solvoLix.android.databinding.DialogClockInBindingImpl;
import cn.solvoLix.android.databinding.DialogDateViewBindingImpl;
import cn.solvoLix.android.databinding.DialogDeleteHintBindingImpl;
import cn.solvoLix.android.databinding.DialogEarClockViewBindingImpl;
import cn.solvoLix.android.databinding.DialogHintBindingImpl;
import cn.solvoLix.android.databinding.DialogPermissionBindingImpl;
import cn.solvoLix.android.databinding.DialogReadSettingBindingImpl;
import cn.solvoLix.android.databinding.DialogReadViewBindingImpl;
import cn.solvoLix.android.databinding.DialogTeacherListBindingImpl;
import cn.solvoLix.android.databinding.DialogToReadDetazilListBindingImpl;
import cn.solvoLix.android.databinding.DialogToReadListBindingImpl;
import cn.solvoLix.android.databinding.DialogToReadSettingBindingImpl;
import cn.solvoLix.android.databinding.DialogTransferClassBindingImpl;
import cn.solvoLix.android.databinding.DialogUpdateBindingImpl;
import cn.solvoLix.android.databinding.DialogWordDetailBindingImpl;
import cn.solvoLix.android.databinding.FragmentChineseBookShelfBindingImpl;
import cn.solvoLix.android.databinding.FragmentClassesBindingImpl;
import cn.solvoLix.android.databinding.FragmentClassesClockBindingImpl;
import cn.solvoLix.android.databinding.FragmentClassesHwBindingImpl;
import cn.solvoLix.android.databinding.FragmentClassesMemberBindingImpl;
import cn.solvoLix.android.databinding.FragmentClockinBindingImpl;
import cn.solvoLix.android.databinding.FragmentClockinListBindingImpl;
import cn.solvoLix.android.databinding.FragmentCollectShelfBindingImpl;
import cn.solvoLix.android.databinding.FragmentEarCnBindingImpl;
import cn.solvoLix.android.databinding.FragmentEarCollectListBindingImpl;
import cn.solvoLix.android.databinding.FragmentEarEnBindingImpl;
import cn.solvoLix.android.databinding.FragmentEarListBindingImpl;
import cn.solvoLix.android.databinding.FragmentEnglishBookShelfBindingImpl;
import cn.solvoLix.android.databinding.FragmentHomeworkListBindingImpl;
import cn.solvoLix.android.databinding.FragmentHwFinishListBindingImpl;
import cn.solvoLix.android.databinding.FragmentHwNoFinishListBindingImpl;
import cn.solvoLix.android.databinding.FragmentMineBindingImpl;
import cn.solvoLix.android.databinding.FragmentReadPlanBindingImpl;
import cn.solvoLix.android.databinding.FragmentReadRecordShelfBindingImpl;
import cn.solvoLix.android.databinding.FragmentStudyPlanBindingImpl;
import cn.solvoLix.android.databinding.ItemBookLeftTitleBindingImpl;
import cn.solvoLix.android.databinding.ItemBookTitleBindingImpl;
import cn.solvoLix.android.databinding.ItemBookshelfContentBindingImpl;
import cn.solvoLix.android.databinding.ItemBookshelfEndBindingImpl;
import cn.solvoLix.android.databinding.ItemBookshelfTitleBindingImpl;
import cn.solvoLix.android.databinding.ItemClassesClockHeaderBindingImpl;
import cn.solvoLix.android.databinding.ItemClassesClockLayoutBindingImpl;
import cn.solvoLix.android.databinding.ItemClassesHwHeaderBindingImpl;
import cn.solvoLix.android.databinding.ItemClassesListBindingImpl;
import cn.solvoLix.android.databinding.ItemClassesMemberLayoutBindingImpl;
import cn.solvoLix.android.databinding.ItemCreateCustomListBindingImpl;
import cn.solvoLix.android.databinding.ItemCreateHwListBindingImpl;
import cn.solvoLix.android.databinding.ItemCustomPlanEndBindingImpl;
import cn.solvoLix.android.databinding.ItemCustomPlanTitleBindingImpl;
import cn.solvoLix.android.databinding.ItemDefaultPlanEndBindingImpl;
import cn.solvoLix.android.databinding.ItemEarAudioListBindingImpl;
import cn.solvoLix.android.databinding.ItemHomeworkDetailBindingImpl;
import cn.solvoLix.android.databinding.ItemHomeworkFinishLayoutBindingImpl;
import cn.solvoLix.android.databinding.ItemHomeworkLayoutBindingImpl;
import cn.solvoLix.android.databinding.ItemHomeworkListBindingImpl;
import cn.solvoLix.android.databinding.ItemMyAudioContentBindingImpl;
import cn.solvoLix.android.databinding.ItemMyClassUserBindingImpl;
import cn.solvoLix.android.databinding.ItemPlayVideoBottom2BindingImpl;
import cn.solvoLix.android.databinding.ItemPlayVideoBottomBindingImpl;
import cn.solvoLix.android.databinding.ItemReadListBindingImpl;
import cn.solvoLix.android.databinding.ItemReadPlanContentBindingImpl;
import cn.solvoLix.android.databinding.ItemReadPlanTitleBindingImpl;
import cn.solvoLix.android.databinding.ItemReadRecordContentBindingImpl;
import cn.solvoLix.android.databinding.ItemReadRecordMoreBindingImpl;
import cn.solvoLix.android.databinding.ItemSearchContentBindingImpl;
import cn.solvoLix.android.databinding.ItemSearchHomeworkBindingImpl;
import cn.solvoLix.android.databinding.ItemSearchHomeworkBooksBindingImpl;
import cn.solvoLix.android.databinding.ItemSearchRecordBindingImpl;
import cn.solvoLix.android.databinding.ItemSelectBookBindingImpl;
import cn.solvoLix.android.databinding.ItemSelectHwClassesBindingImpl;
import cn.solvoLix.android.databinding.ItemStudyOneHeaderBindingImpl;
import cn.solvoLix.android.databinding.ItemStudyThreeHeaderBindingImpl;
import cn.solvoLix.android.databinding.ItemStudyTwoHeaderBindingImpl;
import cn.solvoLix.android.databinding.ItemToReadDetailBindingImpl;
import cn.solvoLix.android.databinding.ItemTransferClassBindingImpl;
import cn.solvoLix.android.databinding.ItemVideoTitleBindingImpl;
import cn.solvoLix.android.databinding.LayoutCustomBindingImpl;
import cn.solvoLix.android.databinding.LayoutReadInfoBindingImpl;
import cn.solvoLix.android.databinding.LayoutTitleBindingImpl;
import cn.solvoLix.android.databinding.LayoutTopSearchBindingImpl;
import cn.solvoLix.android.databinding.ReadPlanEarListBindingImpl;
import cn.solvoLix.android.databinding.ViewWordHintBindingImpl;
import cn.solvoLix.android.databinding.WxResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no fields of their own; every table they read is static, so two instances answer
 * every call identically and creating one is cheap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and not 0 because SparseIntArray.get returns 0 for a key it lacks.
   * getDataBinder treats 0 as "not one of this module's layouts", so a constant of 0 would make
   * its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYADDREADEN = 1;

  private static final int LAYOUT_ACTIVITYADDBOOK = 2;

  private static final int LAYOUT_ACTIVITYBOOKLIST = 3;

  /**
   * activity_book_reading is one of three layouts that accept two tags, a plain one and a
   * "layout-land" one, and so have two binding classes. It still takes a single local number,
   * because the variant is chosen from the tag and not from the id.
   */
  private static final int LAYOUT_ACTIVITYBOOKREADING = 4;

  /**
   * The switch in getDataBinder needs each value only to be distinct and greater than zero. The
   * values follow the ascending order of the layout names, with '_' sorting before letters, but no
   * code relies on that order.
   */
  private static final int LAYOUT_ACTIVITYBOOKTESTING = 5;

  /**
   * activity_book_to_read is the third two-variant layout. Like numbers 4 and 5, its case in
   * getDataBinder has two tag checks where other cases have one.
   */
  private static final int LAYOUT_ACTIVITYBOOKTOREAD = 6;

  private static final int LAYOUT_ACTIVITYCLASSESINFO = 7;

  private static final int LAYOUT_ACTIVITYCLOCKDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 9;

  private static final int LAYOUT_ACTIVITYCLOCKRECORD = 10;

  private static final int LAYOUT_ACTIVITYCREATECLASSES = 11;

  private static final int LAYOUT_ACTIVITYCREATEHOMEWORK = 12;

  private static final int LAYOUT_ACTIVITYCREATEREADPLAN = 13;

  private static final int LAYOUT_ACTIVITYDELETESHELF = 14;

  private static final int LAYOUT_ACTIVITYEARLIST = 15;

  private static final int LAYOUT_ACTIVITYEDITUSERNAME = 16;

  private static final int LAYOUT_ACTIVITYHOMEREAD = 17;

  private static final int LAYOUT_ACTIVITYHOMEWORKCORRECT = 18;

  private static final int LAYOUT_ACTIVITYHOMEWORKDETAIL = 19;

  private static final int LAYOUT_ACTIVITYHOMEWORKFINISHSTATE = 20;

  private static final int LAYOUT_ACTIVITYJOINCLASSES = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMEMBER = 24;

  private static final int LAYOUT_ACTIVITYMINE = 25;

  private static final int LAYOUT_ACTIVITYMYAUDIO = 26;

  private static final int LAYOUT_ACTIVITYMYAUDIOREAD = 27;

  private static final int LAYOUT_ACTIVITYMYCALENDAR = 28;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 29;

  private static final int LAYOUT_ACTIVITYREADMODE = 30;

  private static final int LAYOUT_ACTIVITYREADPLANDETAIL = 31;

  private static final int LAYOUT_ACTIVITYREADTIME = 32;

  private static final int LAYOUT_ACTIVITYREPLACECLOCK = 33;

  private static final int LAYOUT_ACTIVITYRUBEARLIST = 34;

  private static final int LAYOUT_ACTIVITYRUBEARMAIN = 35;

  private static final int LAYOUT_ACTIVITYSCREEN = 36;

  private static final int LAYOUT_ACTIVITYSEARCH = 37;

  private static final int LAYOUT_ACTIVITYSEARCHHONEWORK = 38;

  private static final int LAYOUT_ACTIVITYSELECTBOOK = 39;

  private static final int LAYOUT_ACTIVITYSETTINGMAIN = 40;

  private static final int LAYOUT_ACTIVITYSHARETEMP = 41;

  private static final int LAYOUT_ACTIVITYSHAREVIP = 42;

  private static final int LAYOUT_ACTIVITYWEB = 43;

  private static final int LAYOUT_ACTIVITYWELCOME = 44;

  /**
   * Dialog layouts take 45 to 60. Each value is used only as a switch label and as a value in
   * INTERNAL_LAYOUT_ID_LOOKUP. It is never an R.layout id, so it can't be passed to code that
   * inflates a resource.
   */
  private static final int LAYOUT_DIALOGCLASSESLIST = 45;

  private static final int LAYOUT_DIALOGCLOCKIN = 46;

  private static final int LAYOUT_DIALOGDATEVIEW = 47;

  private static final int LAYOUT_DIALOGDELETEHINT = 48;

  private static final int LAYOUT_DIALOGEARCLOCKVIEW = 49;

  private static final int LAYOUT_DIALOGHINT = 50;

  private static final int LAYOUT_DIALOGPERMISSION = 51;

  private static final int LAYOUT_DIALOGREADSETTING = 52;

  private static final int LAYOUT_DIALOGREADVIEW = 53;

  private static final int LAYOUT_DIALOGTEACHERLIST = 54;

  private static final int LAYOUT_DIALOGTOREADDETAZILLIST = 55;

  private static final int LAYOUT_DIALOGTOREADLIST = 56;

  private static final int LAYOUT_DIALOGTOREADSETTING = 57;

  private static final int LAYOUT_DIALOGTRANSFERCLASS = 58;

  private static final int LAYOUT_DIALOGUPDATE = 59;

  private static final int LAYOUT_DIALOGWORDDETAIL = 60;

  /**
   * Fragment layouts take 61 to 80. A new layout needs a constant, a put in the static block
   * below, a put of its tag in InnerLayoutIdLookup and a case in getDataBinder. Without the first
   * put or the case, getDataBinder returns null for it; without the tag entry, getLayoutId returns
   * 0.
   */
  private static final int LAYOUT_FRAGMENTCHINESEBOOKSHELF = 61;

  private static final int LAYOUT_FRAGMENTCLASSES = 62;

  private static final int LAYOUT_FRAGMENTCLASSESCLOCK = 63;

  private static final int LAYOUT_FRAGMENTCLASSESHW = 64;

  private static final int LAYOUT_FRAGMENTCLASSESMEMBER = 65;

  private static final int LAYOUT_FRAGMENTCLOCKIN = 66;

  private static final int LAYOUT_FRAGMENTCLOCKINLIST = 67;

  private static final int LAYOUT_FRAGMENTCOLLECTSHELF = 68;

  private static final int LAYOUT_FRAGMENTEARCN = 69;

  private static final int LAYOUT_FRAGMENTEARCOLLECTLIST = 70;

  private static final int LAYOUT_FRAGMENTEAREN = 71;

  private static final int LAYOUT_FRAGMENTEARLIST = 72;

  private static final int LAYOUT_FRAGMENTENGLISHBOOKSHELF = 73;

  private static final int LAYOUT_FRAGMENTHOMEWORKLIST = 74;

  private static final int LAYOUT_FRAGMENTHWFINISHLIST = 75;

  private static final int LAYOUT_FRAGMENTHWNOFINISHLIST = 76;

  private static final int LAYOUT_FRAGMENTMINE = 77;

  private static final int LAYOUT_FRAGMENTREADPLAN = 78;

  private static final int LAYOUT_FRAGMENTREADRECORDSHELF = 79;

  private static final int LAYOUT_FRAGMENTSTUDYPLAN = 80;

  /**
   * Item layouts take 81 to 121, the largest group. Names that differ only in a suffix, such as
   * item_play_video_bottom and item_play_video_bottom2, still get separate numbers and separate
   * cases.
   */
  private static final int LAYOUT_ITEMBOOKLEFTTITLE = 81;

  private static final int LAYOUT_ITEMBOOKTITLE = 82;

  private static final int LAYOUT_ITEMBOOKSHELFCONTENT = 83;

  private static final int LAYOUT_ITEMBOOKSHELFEND = 84;

  private static final int LAYOUT_ITEMBOOKSHELFTITLE = 85;

  private static final int LAYOUT_ITEMCLASSESCLOCKHEADER = 86;

  private static final int LAYOUT_ITEMCLASSESCLOCKLAYOUT = 87;

  private static final int LAYOUT_ITEMCLASSESHWHEADER = 88;

  private static final int LAYOUT_ITEMCLASSESLIST = 89;

  private static final int LAYOUT_ITEMCLASSESMEMBERLAYOUT = 90;

  private static final int LAYOUT_ITEMCREATECUSTOMLIST = 91;

  private static final int LAYOUT_ITEMCREATEHWLIST = 92;

  private static final int LAYOUT_ITEMCUSTOMPLANEND = 93;

  private static final int LAYOUT_ITEMCUSTOMPLANTITLE = 94;

  private static final int LAYOUT_ITEMDEFAULTPLANEND = 95;

  private static final int LAYOUT_ITEMEARAUDIOLIST = 96;

  private static final int LAYOUT_ITEMHOMEWORKDETAIL = 97;

  private static final int LAYOUT_ITEMHOMEWORKFINISHLAYOUT = 98;

  private static final int LAYOUT_ITEMHOMEWORKLAYOUT = 99;

  private static final int LAYOUT_ITEMHOMEWORKLIST = 100;

  private static final int LAYOUT_ITEMMYAUDIOCONTENT = 101;

  private static final int LAYOUT_ITEMMYCLASSUSER = 102;

  private static final int LAYOUT_ITEMPLAYVIDEOBOTTOM = 103;

  private static final int LAYOUT_ITEMPLAYVIDEOBOTTOM2 = 104;

  private static final int LAYOUT_ITEMREADLIST = 105;

  private static final int LAYOUT_ITEMREADPLANCONTENT = 106;

  private static final int LAYOUT_ITEMREADPLANTITLE = 107;

  private static final int LAYOUT_ITEMREADRECORDCONTENT = 108;

  private static final int LAYOUT_ITEMREADRECORDMORE = 109;

  private static final int LAYOUT_ITEMSEARCHCONTENT = 110;

  private static final int LAYOUT_ITEMSEARCHHOMEWORK = 111;

  private static final int LAYOUT_ITEMSEARCHHOMEWORKBOOKS = 112;

  private static final int LAYOUT_ITEMSEARCHRECORD = 113;

  private static final int LAYOUT_ITEMSELECTBOOK = 114;

  private static final int LAYOUT_ITEMSELECTHWCLASSES = 115;

  private static final int LAYOUT_ITEMSTUDYONEHEADER = 116;

  private static final int LAYOUT_ITEMSTUDYTHREEHEADER = 117;

  private static final int LAYOUT_ITEMSTUDYTWOHEADER = 118;

  /**
   * This constant stands for item_to_read_detail even though its spelling differs from the
   * resource name. When tracing that layout, search by the resource name or the tag
   * "layout/item_to_read_detail_0" rather than by the constant.
   */
  private static final int LAYOUT_ITEMTODREADDETAIL = 119;

  private static final int LAYOUT_ITEMTRANSFERCLASS = 120;

  private static final int LAYOUT_ITEMVIDEOTITLE = 121;

  /**
   * Layouts whose names start with layout_ take 122 to 125. They follow the same single-tag
   * pattern as the activities and dialogs.
   */
  private static final int LAYOUT_LAYOUTCUSTOM = 122;

  private static final int LAYOUT_LAYOUTREADINFO = 123;

  private static final int LAYOUT_LAYOUTTITLE = 124;

  private static final int LAYOUT_LAYOUTTOPSEARCH = 125;

  private static final int LAYOUT_READPLANEARLIST = 126;

  private static final int LAYOUT_VIEWWORDHINT = 127;

  /**
   * 128 is both the largest value and the number of layouts. It is also the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP just below, so the array holds every entry without growing.
   */
  private static final int LAYOUT_WXRESULT = 128;

  /**
   * Keys are R.layout ids and values are the local numbers above. Resource ids come in no set
   * order; SparseIntArray keeps its keys sorted and finds one by binary search, about 7
   * comparisons for 128 keys. An absent key yields 0, which getDataBinder reads as "unknown here".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // Each put pairs one layout resource with its constant. Putting the same resource twice would
    // keep only the later value, since SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_read_en, LAYOUT_ACTIVITYADDREADEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addbook, LAYOUT_ACTIVITYADDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_list, LAYOUT_ACTIVITYBOOKLIST);
    // The three two-variant layouts get one entry each here, because both variants share one
    // R.layout id. The table can't tell portrait from landscape, so getDataBinder makes that
    // choice from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_reading, LAYOUT_ACTIVITYBOOKREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_testing, LAYOUT_ACTIVITYBOOKTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_to_read, LAYOUT_ACTIVITYBOOKTOREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classes_info, LAYOUT_ACTIVITYCLASSESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_detail, LAYOUT_ACTIVITYCLOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_record, LAYOUT_ACTIVITYCLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_classes, LAYOUT_ACTIVITYCREATECLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_homework, LAYOUT_ACTIVITYCREATEHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_read_plan, LAYOUT_ACTIVITYCREATEREADPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_shelf, LAYOUT_ACTIVITYDELETESHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ear_list, LAYOUT_ACTIVITYEARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_username, LAYOUT_ACTIVITYEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_read, LAYOUT_ACTIVITYHOMEREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_correct, LAYOUT_ACTIVITYHOMEWORKCORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_detail, LAYOUT_ACTIVITYHOMEWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework_finish_state, LAYOUT_ACTIVITYHOMEWORKFINISHSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_classes, LAYOUT_ACTIVITYJOINCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_audio, LAYOUT_ACTIVITYMYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_audio_read, LAYOUT_ACTIVITYMYAUDIOREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_calendar, LAYOUT_ACTIVITYMYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_mode, LAYOUT_ACTIVITYREADMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_plan_detail, LAYOUT_ACTIVITYREADPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_time, LAYOUT_ACTIVITYREADTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_clock, LAYOUT_ACTIVITYREPLACECLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rub_ear_list, LAYOUT_ACTIVITYRUBEARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rub_ear_main, LAYOUT_ACTIVITYRUBEARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen, LAYOUT_ACTIVITYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    // Resource, constant and tag names are used exactly as spelled in the resources. The tag
    // literals in getDataBinder and InnerLayoutIdLookup are compared character for character, so
    // they must carry the same spelling as the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_honework, LAYOUT_ACTIVITYSEARCHHONEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_book, LAYOUT_ACTIVITYSELECTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_main, LAYOUT_ACTIVITYSETTINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_temp, LAYOUT_ACTIVITYSHARETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_vip, LAYOUT_ACTIVITYSHAREVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_classes_list, LAYOUT_DIALOGCLASSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_in, LAYOUT_DIALOGCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_view, LAYOUT_DIALOGDATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_hint, LAYOUT_DIALOGDELETEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ear_clock_view, LAYOUT_DIALOGEARCLOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_setting, LAYOUT_DIALOGREADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_view, LAYOUT_DIALOGREADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_teacher_list, LAYOUT_DIALOGTEACHERLIST);
    // dialog_to_read_detazil_list keeps that spelling in the resource, the constant, the tag
    // literal, the exception message and the binding class name. Changing one of them alone would
    // break the match with the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_to_read_detazil_list, LAYOUT_DIALOGTOREADDETAZILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_to_read_list, LAYOUT_DIALOGTOREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_to_read_setting, LAYOUT_DIALOGTOREADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_class, LAYOUT_DIALOGTRANSFERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_word_detail, LAYOUT_DIALOGWORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chinese_book_shelf, LAYOUT_FRAGMENTCHINESEBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes, LAYOUT_FRAGMENTCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes_clock, LAYOUT_FRAGMENTCLASSESCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes_hw, LAYOUT_FRAGMENTCLASSESHW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes_member, LAYOUT_FRAGMENTCLASSESMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clockin, LAYOUT_FRAGMENTCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clockin_list, LAYOUT_FRAGMENTCLOCKINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_shelf, LAYOUT_FRAGMENTCOLLECTSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ear_cn, LAYOUT_FRAGMENTEARCN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ear_collect_list, LAYOUT_FRAGMENTEARCOLLECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ear_en, LAYOUT_FRAGMENTEAREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ear_list, LAYOUT_FRAGMENTEARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_english_book_shelf, LAYOUT_FRAGMENTENGLISHBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework_list, LAYOUT_FRAGMENTHOMEWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hw_finish_list, LAYOUT_FRAGMENTHWFINISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hw_no_finish_list, LAYOUT_FRAGMENTHWNOFINISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_plan, LAYOUT_FRAGMENTREADPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_record_shelf, LAYOUT_FRAGMENTREADRECORDSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_plan, LAYOUT_FRAGMENTSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_left_title, LAYOUT_ITEMBOOKLEFTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_title, LAYOUT_ITEMBOOKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_content, LAYOUT_ITEMBOOKSHELFCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_end, LAYOUT_ITEMBOOKSHELFEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookshelf_title, LAYOUT_ITEMBOOKSHELFTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classes_clock_header, LAYOUT_ITEMCLASSESCLOCKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classes_clock_layout, LAYOUT_ITEMCLASSESCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classes_hw_header, LAYOUT_ITEMCLASSESHWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classes_list, LAYOUT_ITEMCLASSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classes_member_layout, LAYOUT_ITEMCLASSESMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_custom_list, LAYOUT_ITEMCREATECUSTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_hw_list, LAYOUT_ITEMCREATEHWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_plan_end, LAYOUT_ITEMCUSTOMPLANEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_plan_title, LAYOUT_ITEMCUSTOMPLANTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_plan_end, LAYOUT_ITEMDEFAULTPLANEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ear_audio_list, LAYOUT_ITEMEARAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_detail, LAYOUT_ITEMHOMEWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_finish_layout, LAYOUT_ITEMHOMEWORKFINISHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_layout, LAYOUT_ITEMHOMEWORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_list, LAYOUT_ITEMHOMEWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_audio_content, LAYOUT_ITEMMYAUDIOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_class_user, LAYOUT_ITEMMYCLASSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_video_bottom, LAYOUT_ITEMPLAYVIDEOBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_video_bottom2, LAYOUT_ITEMPLAYVIDEOBOTTOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_list, LAYOUT_ITEMREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_plan_content, LAYOUT_ITEMREADPLANCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_plan_title, LAYOUT_ITEMREADPLANTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_record_content, LAYOUT_ITEMREADRECORDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_record_more, LAYOUT_ITEMREADRECORDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_content, LAYOUT_ITEMSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_homework, LAYOUT_ITEMSEARCHHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_homework_books, LAYOUT_ITEMSEARCHHOMEWORKBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record, LAYOUT_ITEMSEARCHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_book, LAYOUT_ITEMSELECTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hw_classes, LAYOUT_ITEMSELECTHWCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_one_header, LAYOUT_ITEMSTUDYONEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_three_header, LAYOUT_ITEMSTUDYTHREEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_two_header, LAYOUT_ITEMSTUDYTWOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_to_read_detail, LAYOUT_ITEMTODREADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer_class, LAYOUT_ITEMTRANSFERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_title, LAYOUT_ITEMVIDEOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom, LAYOUT_LAYOUTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_read_info, LAYOUT_LAYOUTREADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_search, LAYOUT_LAYOUTTOPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_plan_ear_list, LAYOUT_READPLANEARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_word_hint, LAYOUT_VIEWWORDHINT);
    // After this last put the array holds 128 entries, one for each constant from 1 to 128, with
    // no gaps and no shared values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wx_result, LAYOUT_WXRESULT);
  }

  /**
   * Builds the binding for one root view. The layout id is turned into a local number; an id
   * unknown to this module returns null without the view being read. For a known id the view must
   * carry a tag, and the tag picks the Impl class. For example, R.layout.activity_main with tag
   * "layout/activity_main_0" gives local number 23, and the method returns a new
   * ActivityMainBindingImpl built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layoutId that was not put in the static block, including ids that belong to
    // other modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive result enters the switch. A 0 skips to the final return, so null tells the
    // caller that this mapper does not handle the layout, rather than signalling an error.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison in the chosen case. For the three
      // two-variant layouts it is the only thing that decides which binding class is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException before any
        // case runs. This differs from the IllegalArgumentException thrown later for a tag that is
        // present but has the wrong value.
        throw new RuntimeException("view must have a tag");
      }
      // Each value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case below. A positive value without
      // a case would leave the switch and end at the final return null.
      switch(localizedLayoutId) {
        // Each case body is in braces and either returns or throws, so no case falls through into
        // the next one.
        case  LAYOUT_ACTIVITYADDREADEN: {
          // The literal is the receiver, so a tag that is not a String just makes equals return
          // false instead of throwing. Any such tag reaches the exception on the next path, and
          // its toString appears in the message.
          if ("layout/activity_add_read_en_0".equals(tag)) {
            return new ActivityAddReadEnBindingImpl(component, view);
          }
          // For example, layoutId R.layout.activity_add_read_en with tag
          // "layout/activity_addbook_0" gives local number 1. The tag doesn't match, so the
          // exception reads "The tag for activity_add_read_en is invalid. Received:
          // layout/activity_addbook_0".
          throw new IllegalArgumentException("The tag for activity_add_read_en is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBOOK: {
          if ("layout/activity_addbook_0".equals(tag)) {
            return new ActivityAddbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addbook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKLIST: {
          if ("layout/activity_book_list_0".equals(tag)) {
            return new ActivityBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_list is invalid. Received: " + tag);
        }
        // Local number 4 accepts two tags and builds one of two binding classes,
        // ActivityBookReadingBindingLandImpl or ActivityBookReadingBindingImpl, from the same
        // R.layout id.
        case  LAYOUT_ACTIVITYBOOKREADING: {
          // "layout-land" is the Android resource folder for landscape. A root view carrying this
          // tag gets the Land class; the two literals differ, so at most one of the two checks can
          // succeed.
          if ("layout-land/activity_book_reading_0".equals(tag)) {
            return new ActivityBookReadingBindingLandImpl(component, view);
          }
          // The plain "layout" tag builds the portrait class. A view with neither tag falls
          // through to the exception, even though its layout id was recognised.
          if ("layout/activity_book_reading_0".equals(tag)) {
            return new ActivityBookReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_reading is invalid. Received: " + tag);
        }
        // Here the plain tag is checked before the landscape one, the reverse of the book_reading
        // case. Because the tags are compared exactly, either order gives the same result.
        case  LAYOUT_ACTIVITYBOOKTESTING: {
          if ("layout/activity_book_testing_0".equals(tag)) {
            return new ActivityBookTestingBindingImpl(component, view);
          }
          // With tag "layout-land/activity_book_testing_0", the first equals fails and this one
          // succeeds, so local number 5 yields ActivityBookTestingBindingLandImpl.
          if ("layout-land/activity_book_testing_0".equals(tag)) {
            return new ActivityBookTestingBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_testing is invalid. Received: " + tag);
        }
        // Local number 6 follows the same landscape-first pattern as the book_reading case, with
        // its own pair of binding classes.
        case  LAYOUT_ACTIVITYBOOKTOREAD: {
          if ("layout-land/activity_book_to_read_0".equals(tag)) {
            return new ActivityBookToReadBindingLandImpl(component, view);
          }
          // The portrait tag builds ActivityBookToReadBindingImpl. An untagged view never reaches
          // here, because the null check before the switch has already thrown.
          if ("layout/activity_book_to_read_0".equals(tag)) {
            return new ActivityBookToReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_to_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSESINFO: {
          if ("layout/activity_classes_info_0".equals(tag)) {
            return new ActivityClassesInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classes_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKDETAIL: {
          if ("layout/activity_clock_detail_0".equals(tag)) {
            return new ActivityClockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKIN: {
          if ("layout/activity_clock_in_0".equals(tag)) {
            return new ActivityClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKRECORD: {
          if ("layout/activity_clock_record_0".equals(tag)) {
            return new ActivityClockRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECLASSES: {
          if ("layout/activity_create_classes_0".equals(tag)) {
            return new ActivityCreateClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEHOMEWORK: {
          if ("layout/activity_create_homework_0".equals(tag)) {
            return new ActivityCreateHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEREADPLAN: {
          if ("layout/activity_create_read_plan_0".equals(tag)) {
            return new ActivityCreateReadPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_read_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETESHELF: {
          if ("layout/activity_delete_shelf_0".equals(tag)) {
            return new ActivityDeleteShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARLIST: {
          if ("layout/activity_ear_list_0".equals(tag)) {
            return new ActivityEarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ear_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERNAME: {
          if ("layout/activity_edit_username_0".equals(tag)) {
            return new ActivityEditUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEREAD: {
          if ("layout/activity_home_read_0".equals(tag)) {
            return new ActivityHomeReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKCORRECT: {
          if ("layout/activity_homework_correct_0".equals(tag)) {
            return new ActivityHomeworkCorrectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_correct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKDETAIL: {
          if ("layout/activity_homework_detail_0".equals(tag)) {
            return new ActivityHomeworkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKFINISHSTATE: {
          if ("layout/activity_homework_finish_state_0".equals(tag)) {
            return new ActivityHomeworkFinishStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_finish_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINCLASSES: {
          if ("layout/activity_join_classes_0".equals(tag)) {
            return new ActivityJoinClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // For example, activity_main has only the plain tag. A view tagged
        // "layout-land/activity_main_0" is rejected here with an IllegalArgumentException, because
        // no landscape check exists for this layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAUDIO: {
          if ("layout/activity_my_audio_0".equals(tag)) {
            return new ActivityMyAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAUDIOREAD: {
          if ("layout/activity_my_audio_read_0".equals(tag)) {
            return new ActivityMyAudioReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_audio_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCALENDAR: {
          if ("layout/activity_my_calendar_0".equals(tag)) {
            return new ActivityMyCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADMODE: {
          if ("layout/activity_read_mode_0".equals(tag)) {
            return new ActivityReadModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADPLANDETAIL: {
          if ("layout/activity_read_plan_detail_0".equals(tag)) {
            return new ActivityReadPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADTIME: {
          if ("layout/activity_read_time_0".equals(tag)) {
            return new ActivityReadTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACECLOCK: {
          if ("layout/activity_replace_clock_0".equals(tag)) {
            return new ActivityReplaceClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUBEARLIST: {
          if ("layout/activity_rub_ear_list_0".equals(tag)) {
            return new ActivityRubEarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rub_ear_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUBEARMAIN: {
          if ("layout/activity_rub_ear_main_0".equals(tag)) {
            return new ActivityRubEarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rub_ear_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREEN: {
          if ("layout/activity_screen_0".equals(tag)) {
            return new ActivityScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHONEWORK: {
          if ("layout/activity_search_honework_0".equals(tag)) {
            return new ActivitySearchHoneworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_honework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTBOOK: {
          if ("layout/activity_select_book_0".equals(tag)) {
            return new ActivitySelectBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGMAIN: {
          if ("layout/activity_setting_main_0".equals(tag)) {
            return new ActivitySettingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETEMP: {
          if ("layout/activity_share_temp_0".equals(tag)) {
            return new ActivityShareTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREVIP: {
          if ("layout/activity_share_vip_0".equals(tag)) {
            return new ActivityShareVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // For example, R.layout.dialog_classes_list maps to 45 and lands here. Tag
        // "layout/dialog_classes_list_0" builds DialogClassesListBindingImpl;
        // "layout-land/dialog_classes_list_0" throws, because dialogs have only the plain variant.
        case  LAYOUT_DIALOGCLASSESLIST: {
          if ("layout/dialog_classes_list_0".equals(tag)) {
            return new DialogClassesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_classes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKIN: {
          if ("layout/dialog_clock_in_0".equals(tag)) {
            return new DialogClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEVIEW: {
          if ("layout/dialog_date_view_0".equals(tag)) {
            return new DialogDateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEHINT: {
          if ("layout/dialog_delete_hint_0".equals(tag)) {
            return new DialogDeleteHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEARCLOCKVIEW: {
          if ("layout/dialog_ear_clock_view_0".equals(tag)) {
            return new DialogEarClockViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ear_clock_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINT: {
          if ("layout/dialog_hint_0".equals(tag)) {
            return new DialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREADSETTING: {
          if ("layout/dialog_read_setting_0".equals(tag)) {
            return new DialogReadSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_read_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREADVIEW: {
          if ("layout/dialog_read_view_0".equals(tag)) {
            return new DialogReadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_read_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEACHERLIST: {
          if ("layout/dialog_teacher_list_0".equals(tag)) {
            return new DialogTeacherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teacher_list is invalid. Received: " + tag);
        }
        // The tag literal, the exception text and the class name all use the detazil spelling of
        // the resource, so they stay consistent with each other and with InnerLayoutIdLookup.
        case  LAYOUT_DIALOGTOREADDETAZILLIST: {
          if ("layout/dialog_to_read_detazil_list_0".equals(tag)) {
            return new DialogToReadDetazilListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_to_read_detazil_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOREADLIST: {
          if ("layout/dialog_to_read_list_0".equals(tag)) {
            return new DialogToReadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_to_read_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOREADSETTING: {
          if ("layout/dialog_to_read_setting_0".equals(tag)) {
            return new DialogToReadSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_to_read_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSFERCLASS: {
          if ("layout/dialog_transfer_class_0".equals(tag)) {
            return new DialogTransferClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_transfer_class is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORDDETAIL: {
          if ("layout/dialog_word_detail_0".equals(tag)) {
            return new DialogWordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_word_detail is invalid. Received: " + tag);
        }
        // Local number 61 is the first fragment layout. Fragments follow the same one-tag rule;
        // the fragment's root view must carry "layout/fragment_chinese_book_shelf_0" or the call
        // throws.
        case  LAYOUT_FRAGMENTCHINESEBOOKSHELF: {
          if ("layout/fragment_chinese_book_shelf_0".equals(tag)) {
            return new FragmentChineseBookShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chinese_book_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSES: {
          if ("layout/fragment_classes_0".equals(tag)) {
            return new FragmentClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSESCLOCK: {
          if ("layout/fragment_classes_clock_0".equals(tag)) {
            return new FragmentClassesClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSESHW: {
          if ("layout/fragment_classes_hw_0".equals(tag)) {
            return new FragmentClassesHwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_hw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSESMEMBER: {
          if ("layout/fragment_classes_member_0".equals(tag)) {
            return new FragmentClassesMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKIN: {
          if ("layout/fragment_clockin_0".equals(tag)) {
            return new FragmentClockinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clockin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKINLIST: {
          if ("layout/fragment_clockin_list_0".equals(tag)) {
            return new FragmentClockinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clockin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTSHELF: {
          if ("layout/fragment_collect_shelf_0".equals(tag)) {
            return new FragmentCollectShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARCN: {
          if ("layout/fragment_ear_cn_0".equals(tag)) {
            return new FragmentEarCnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ear_cn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARCOLLECTLIST: {
          if ("layout/fragment_ear_collect_list_0".equals(tag)) {
            return new FragmentEarCollectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ear_collect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEAREN: {
          if ("layout/fragment_ear_en_0".equals(tag)) {
            return new FragmentEarEnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ear_en is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARLIST: {
          if ("layout/fragment_ear_list_0".equals(tag)) {
            return new FragmentEarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ear_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENGLISHBOOKSHELF: {
          if ("layout/fragment_english_book_shelf_0".equals(tag)) {
            return new FragmentEnglishBookShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_english_book_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORKLIST: {
          if ("layout/fragment_homework_list_0".equals(tag)) {
            return new FragmentHomeworkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHWFINISHLIST: {
          if ("layout/fragment_hw_finish_list_0".equals(tag)) {
            return new FragmentHwFinishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hw_finish_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHWNOFINISHLIST: {
          if ("layout/fragment_hw_no_finish_list_0".equals(tag)) {
            return new FragmentHwNoFinishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hw_no_finish_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADPLAN: {
          if ("layout/fragment_read_plan_0".equals(tag)) {
            return new FragmentReadPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADRECORDSHELF: {
          if ("layout/fragment_read_record_shelf_0".equals(tag)) {
            return new FragmentReadRecordShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_record_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYPLAN: {
          if ("layout/fragment_study_plan_0".equals(tag)) {
            return new FragmentStudyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_plan is invalid. Received: " + tag);
        }
        // Local number 81 is the first item layout. Item layouts follow the same one-tag check as
        // every other single-variant case.
        case  LAYOUT_ITEMBOOKLEFTTITLE: {
          if ("layout/item_book_left_title_0".equals(tag)) {
            return new ItemBookLeftTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_left_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKTITLE: {
          if ("layout/item_book_title_0".equals(tag)) {
            return new ItemBookTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFCONTENT: {
          if ("layout/item_bookshelf_content_0".equals(tag)) {
            return new ItemBookshelfContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFEND: {
          if ("layout/item_bookshelf_end_0".equals(tag)) {
            return new ItemBookshelfEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFTITLE: {
          if ("layout/item_bookshelf_title_0".equals(tag)) {
            return new ItemBookshelfTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSESCLOCKHEADER: {
          if ("layout/item_classes_clock_header_0".equals(tag)) {
            return new ItemClassesClockHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classes_clock_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSESCLOCKLAYOUT: {
          if ("layout/item_classes_clock_layout_0".equals(tag)) {
            return new ItemClassesClockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classes_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSESHWHEADER: {
          if ("layout/item_classes_hw_header_0".equals(tag)) {
            return new ItemClassesHwHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classes_hw_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSESLIST: {
          if ("layout/item_classes_list_0".equals(tag)) {
            return new ItemClassesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSESMEMBERLAYOUT: {
          if ("layout/item_classes_member_layout_0".equals(tag)) {
            return new ItemClassesMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classes_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATECUSTOMLIST: {
          if ("layout/item_create_custom_list_0".equals(tag)) {
            return new ItemCreateCustomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_custom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEHWLIST: {
          if ("layout/item_create_hw_list_0".equals(tag)) {
            return new ItemCreateHwListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_hw_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMPLANEND: {
          if ("layout/item_custom_plan_end_0".equals(tag)) {
            return new ItemCustomPlanEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_plan_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMPLANTITLE: {
          if ("layout/item_custom_plan_title_0".equals(tag)) {
            return new ItemCustomPlanTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_plan_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTPLANEND: {
          if ("layout/item_default_plan_end_0".equals(tag)) {
            return new ItemDefaultPlanEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_plan_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARAUDIOLIST: {
          if ("layout/item_ear_audio_list_0".equals(tag)) {
            return new ItemEarAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ear_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKDETAIL: {
          if ("layout/item_homework_detail_0".equals(tag)) {
            return new ItemHomeworkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKFINISHLAYOUT: {
          if ("layout/item_homework_finish_layout_0".equals(tag)) {
            return new ItemHomeworkFinishLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_finish_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKLAYOUT: {
          if ("layout/item_homework_layout_0".equals(tag)) {
            return new ItemHomeworkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKLIST: {
          if ("layout/item_homework_list_0".equals(tag)) {
            return new ItemHomeworkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYAUDIOCONTENT: {
          if ("layout/item_my_audio_content_0".equals(tag)) {
            return new ItemMyAudioContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_audio_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCLASSUSER: {
          if ("layout/item_my_class_user_0".equals(tag)) {
            return new ItemMyClassUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_class_user is invalid. Received: " + tag);
        }
        // Number 103 is item_play_video_bottom. Its literal ends in "bottom_0", so a view tagged
        // for item_play_video_bottom2 can't pass here even though the names share a prefix.
        case  LAYOUT_ITEMPLAYVIDEOBOTTOM: {
          if ("layout/item_play_video_bottom_0".equals(tag)) {
            return new ItemPlayVideoBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_video_bottom is invalid. Received: " + tag);
        }
        // Number 104 is item_play_video_bottom2. Its tag ends in "bottom2_0", so the two cases
        // never accept each other's views.
        case  LAYOUT_ITEMPLAYVIDEOBOTTOM2: {
          if ("layout/item_play_video_bottom2_0".equals(tag)) {
            return new ItemPlayVideoBottom2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_video_bottom2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADLIST: {
          if ("layout/item_read_list_0".equals(tag)) {
            return new ItemReadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADPLANCONTENT: {
          if ("layout/item_read_plan_content_0".equals(tag)) {
            return new ItemReadPlanContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_plan_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADPLANTITLE: {
          if ("layout/item_read_plan_title_0".equals(tag)) {
            return new ItemReadPlanTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_plan_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADRECORDCONTENT: {
          if ("layout/item_read_record_content_0".equals(tag)) {
            return new ItemReadRecordContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_record_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADRECORDMORE: {
          if ("layout/item_read_record_more_0".equals(tag)) {
            return new ItemReadRecordMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_record_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCONTENT: {
          if ("layout/item_search_content_0".equals(tag)) {
            return new ItemSearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOMEWORK: {
          if ("layout/item_search_homework_0".equals(tag)) {
            return new ItemSearchHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOMEWORKBOOKS: {
          if ("layout/item_search_homework_books_0".equals(tag)) {
            return new ItemSearchHomeworkBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_homework_books is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECORD: {
          if ("layout/item_search_record_0".equals(tag)) {
            return new ItemSearchRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTBOOK: {
          if ("layout/item_select_book_0".equals(tag)) {
            return new ItemSelectBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTHWCLASSES: {
          if ("layout/item_select_hw_classes_0".equals(tag)) {
            return new ItemSelectHwClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_hw_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYONEHEADER: {
          if ("layout/item_study_one_header_0".equals(tag)) {
            return new ItemStudyOneHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_one_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYTHREEHEADER: {
          if ("layout/item_study_three_header_0".equals(tag)) {
            return new ItemStudyThreeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_three_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYTWOHEADER: {
          if ("layout/item_study_two_header_0".equals(tag)) {
            return new ItemStudyTwoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_two_header is invalid. Received: " + tag);
        }
        // Label LAYOUT_ITEMTODREADDETAIL, number 119, dispatches the item_to_read_detail layout.
        // The tag and message use the resource name, not the constant's spelling.
        case  LAYOUT_ITEMTODREADDETAIL: {
          if ("layout/item_to_read_detail_0".equals(tag)) {
            return new ItemToReadDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_to_read_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSFERCLASS: {
          if ("layout/item_transfer_class_0".equals(tag)) {
            return new ItemTransferClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transfer_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTITLE: {
          if ("layout/item_video_title_0".equals(tag)) {
            return new ItemVideoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOM: {
          if ("layout/layout_custom_0".equals(tag)) {
            return new LayoutCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREADINFO: {
          if ("layout/layout_read_info_0".equals(tag)) {
            return new LayoutReadInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_read_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPSEARCH: {
          if ("layout/layout_top_search_0".equals(tag)) {
            return new LayoutTopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_search is invalid. Received: " + tag);
        }
        case  LAYOUT_READPLANEARLIST: {
          if ("layout/read_plan_ear_list_0".equals(tag)) {
            return new ReadPlanEarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_plan_ear_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWORDHINT: {
          if ("layout/view_word_hint_0".equals(tag)) {
            return new ViewWordHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_word_hint is invalid. Received: " + tag);
        }
        // The final case is number 128, the highest value in the table. Its only accepted tag is
        // "layout/wx_result_0".
        case  LAYOUT_WXRESULT: {
          if ("layout/wx_result_0".equals(tag)) {
            return new WxResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wx_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a positive number has no
    // case. Every existing case returns or throws before this point.
    return null;
  }

  /**
   * Variant for an array of root views. A null or empty array returns null. For a known layout
   * only the first view's tag is checked, and no layout here has a case in this form, so every
   * call that doesn't throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both null and length 0 return before the lookup, so views[0] below is never read on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same 0-for-unknown rule as the single-view method, so an unknown id skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Tags on later elements are never examined, and the
      // array is not modified.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for a known layout whose first view is untagged, matching the single-view
        // method's rule for a missing tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every path that doesn't throw, including a known layout whose first view has a
    // valid tag.
    return null;
  }

  /**
   * Reverse lookup from a tag to an R.layout id. For example,
   * "layout-land/activity_book_testing_0" and "layout/activity_book_testing_0" both return
   * R.layout.activity_book_testing. A null or unknown tag returns 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so it is answered the same way as an unknown tag without
    // reaching the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns a boxed Integer, or null when the tag has no entry. This includes the
    // correct name with a different folder prefix or a missing "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Without it, a tag with no entry would throw a
    // NullPointerException when converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup. Ids 0 to 5 give names, for example 2
   * gives "settingViewModel". Any other id gives null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is returned to the caller
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new ArrayList with two new mapper instances: the base-adapters mapper
   * first, then the lib_base module's mapper. Callers can change the returned list without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two adds below, so the list never grows here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified because this class and both dependencies share the simple name
    // DataBinderMapperImpl; an import would clash with the class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The lib_base module's mapper is a separate class in a sibling package, not this one.
    // Returning this class itself would list the mapper as its own dependency.
    result.add(new cn.solvoLix.android.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class, so it is filled on first use of InnerBrLookup, normally the
   * first convertBrIdToString call, rather than when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 6 equals the six entries put below, keyed by consecutive ints 0 to 5.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 holds "_all". Names are stored exactly as written, so case differs between entries
      // such as "bookviewmodel" and "settingViewModel", and callers get them back with that same
      // casing.
      sKeys.put(0, "_all");
      sKeys.put(1, "bookviewmodel");
      sKeys.put(2, "settingViewModel");
      sKeys.put(3, "studyPlanViewModel");
      sKeys.put(4, "userInfoViewModel");
      // Last entry, id 5. Both "userInfoViewModel" and "userviewmodel" exist as separate keys with
      // separate ids, so one can't stand in for the other.
      sKeys.put(5, "userviewmodel");
    }
  }

  /**
   * Holds the tag-to-resource map read by getLayoutId. Like InnerBrLookup, it is filled on first
   * use of this nested class, so its 131 puts don't run until a tag is first looked up.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 131 keys are 128 layouts plus 3 extra landscape tags. HashMap rounds capacity 131 up to a
     * 256-slot table with a resize threshold of 192 at the default load factor of 0.75, so all
     * entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(131);

    static {
      // Keys have the form folder/name_0, where the folder is "layout" or "layout-land". The value
      // is the R.layout id, not the local number, and INTERNAL_LAYOUT_ID_LOOKUP converts it
      // afterwards.
      sKeys.put("layout/activity_add_read_en_0", R.layout.activity_add_read_en);
      sKeys.put("layout/activity_addbook_0", R.layout.activity_addbook);
      sKeys.put("layout/activity_book_list_0", R.layout.activity_book_list);
      // This key and the next share one value, so the map is not one-to-one and can't be inverted
      // to recover a tag from an id.
      sKeys.put("layout-land/activity_book_reading_0", R.layout.activity_book_reading);
      // For example, getLayoutId("layout/activity_book_reading_0") returns
      // R.layout.activity_book_reading. Passing that id to getDataBinder gives local number 4, and
      // the same tag then selects ActivityBookReadingBindingImpl.
      sKeys.put("layout/activity_book_reading_0", R.layout.activity_book_reading);
      // This pair is put plain-first, the reverse of the pairs around it. HashMap keeps no
      // insertion order, so lookups are unaffected.
      sKeys.put("layout/activity_book_testing_0", R.layout.activity_book_testing);
      sKeys.put("layout-land/activity_book_testing_0", R.layout.activity_book_testing);
      // The third two-variant layout. Its two keys give the same R.layout.activity_book_to_read,
      // matching the two tag checks in case 6.
      sKeys.put("layout-land/activity_book_to_read_0", R.layout.activity_book_to_read);
      sKeys.put("layout/activity_book_to_read_0", R.layout.activity_book_to_read);
      sKeys.put("layout/activity_classes_info_0", R.layout.activity_classes_info);
      sKeys.put("layout/activity_clock_detail_0", R.layout.activity_clock_detail);
      sKeys.put("layout/activity_clock_in_0", R.layout.activity_clock_in);
      sKeys.put("layout/activity_clock_record_0", R.layout.activity_clock_record);
      sKeys.put("layout/activity_create_classes_0", R.layout.activity_create_classes);
      sKeys.put("layout/activity_create_homework_0", R.layout.activity_create_homework);
      sKeys.put("layout/activity_create_read_plan_0", R.layout.activity_create_read_plan);
      sKeys.put("layout/activity_delete_shelf_0", R.layout.activity_delete_shelf);
      sKeys.put("layout/activity_ear_list_0", R.layout.activity_ear_list);
      sKeys.put("layout/activity_edit_username_0", R.layout.activity_edit_username);
      sKeys.put("layout/activity_home_read_0", R.layout.activity_home_read);
      sKeys.put("layout/activity_homework_correct_0", R.layout.activity_homework_correct);
      sKeys.put("layout/activity_homework_detail_0", R.layout.activity_homework_detail);
      sKeys.put("layout/activity_homework_finish_state_0", R.layout.activity_homework_finish_state);
      sKeys.put("layout/activity_join_classes_0", R.layout.activity_join_classes);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_my_audio_0", R.layout.activity_my_audio);
      sKeys.put("layout/activity_my_audio_read_0", R.layout.activity_my_audio_read);
      sKeys.put("layout/activity_my_calendar_0", R.layout.activity_my_calendar);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_read_mode_0", R.layout.activity_read_mode);
      sKeys.put("layout/activity_read_plan_detail_0", R.layout.activity_read_plan_detail);
      sKeys.put("layout/activity_read_time_0", R.layout.activity_read_time);
      sKeys.put("layout/activity_replace_clock_0", R.layout.activity_replace_clock);
      sKeys.put("layout/activity_rub_ear_list_0", R.layout.activity_rub_ear_list);
      sKeys.put("layout/activity_rub_ear_main_0", R.layout.activity_rub_ear_main);
      sKeys.put("layout/activity_screen_0", R.layout.activity_screen);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      // The key uses the activity_search_honework spelling of the resource, the same one used in
      // the getDataBinder tag literal, so the two lookups stay consistent.
      sKeys.put("layout/activity_search_honework_0", R.layout.activity_search_honework);
      sKeys.put("layout/activity_select_book_0", R.layout.activity_select_book);
      sKeys.put("layout/activity_setting_main_0", R.layout.activity_setting_main);
      sKeys.put("layout/activity_share_temp_0", R.layout.activity_share_temp);
      sKeys.put("layout/activity_share_vip_0", R.layout.activity_share_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_classes_list_0", R.layout.dialog_classes_list);
      sKeys.put("layout/dialog_clock_in_0", R.layout.dialog_clock_in);
      sKeys.put("layout/dialog_date_view_0", R.layout.dialog_date_view);
      sKeys.put("layout/dialog_delete_hint_0", R.layout.dialog_delete_hint);
      sKeys.put("layout/dialog_ear_clock_view_0", R.layout.dialog_ear_clock_view);
      sKeys.put("layout/dialog_hint_0", R.layout.dialog_hint);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_read_setting_0", R.layout.dialog_read_setting);
      sKeys.put("layout/dialog_read_view_0", R.layout.dialog_read_view);
      sKeys.put("layout/dialog_teacher_list_0", R.layout.dialog_teacher_list);
      sKeys.put("layout/dialog_to_read_detazil_list_0", R.layout.dialog_to_read_detazil_list);
      sKeys.put("layout/dialog_to_read_list_0", R.layout.dialog_to_read_list);
      sKeys.put("layout/dialog_to_read_setting_0", R.layout.dialog_to_read_setting);
      sKeys.put("layout/dialog_transfer_class_0", R.layout.dialog_transfer_class);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_word_detail_0", R.layout.dialog_word_detail);
      sKeys.put("layout/fragment_chinese_book_shelf_0", R.layout.fragment_chinese_book_shelf);
      sKeys.put("layout/fragment_classes_0", R.layout.fragment_classes);
      sKeys.put("layout/fragment_classes_clock_0", R.layout.fragment_classes_clock);
      sKeys.put("layout/fragment_classes_hw_0", R.layout.fragment_classes_hw);
      sKeys.put("layout/fragment_classes_member_0", R.layout.fragment_classes_member);
      sKeys.put("layout/fragment_clockin_0", R.layout.fragment_clockin);
      sKeys.put("layout/fragment_clockin_list_0", R.layout.fragment_clockin_list);
      sKeys.put("layout/fragment_collect_shelf_0", R.layout.fragment_collect_shelf);
      sKeys.put("layout/fragment_ear_cn_0", R.layout.fragment_ear_cn);
      sKeys.put("layout/fragment_ear_collect_list_0", R.layout.fragment_ear_collect_list);
      sKeys.put("layout/fragment_ear_en_0", R.layout.fragment_ear_en);
      sKeys.put("layout/fragment_ear_list_0", R.layout.fragment_ear_list);
      sKeys.put("layout/fragment_english_book_shelf_0", R.layout.fragment_english_book_shelf);
      sKeys.put("layout/fragment_homework_list_0", R.layout.fragment_homework_list);
      sKeys.put("layout/fragment_hw_finish_list_0", R.layout.fragment_hw_finish_list);
      sKeys.put("layout/fragment_hw_no_finish_list_0", R.layout.fragment_hw_no_finish_list);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_read_plan_0", R.layout.fragment_read_plan);
      sKeys.put("layout/fragment_read_record_shelf_0", R.layout.fragment_read_record_shelf);
      sKeys.put("layout/fragment_study_plan_0", R.layout.fragment_study_plan);
      sKeys.put("layout/item_book_left_title_0", R.layout.item_book_left_title);
      sKeys.put("layout/item_book_title_0", R.layout.item_book_title);
      sKeys.put("layout/item_bookshelf_content_0", R.layout.item_bookshelf_content);
      sKeys.put("layout/item_bookshelf_end_0", R.layout.item_bookshelf_end);
      sKeys.put("layout/item_bookshelf_title_0", R.layout.item_bookshelf_title);
      sKeys.put("layout/item_classes_clock_header_0", R.layout.item_classes_clock_header);
      sKeys.put("layout/item_classes_clock_layout_0", R.layout.item_classes_clock_layout);
      sKeys.put("layout/item_classes_hw_header_0", R.layout.item_classes_hw_header);
      sKeys.put("layout/item_classes_list_0", R.layout.item_classes_list);
      sKeys.put("layout/item_classes_member_layout_0", R.layout.item_classes_member_layout);
      sKeys.put("layout/item_create_custom_list_0", R.layout.item_create_custom_list);
      sKeys.put("layout/item_create_hw_list_0", R.layout.item_create_hw_list);
      sKeys.put("layout/item_custom_plan_end_0", R.layout.item_custom_plan_end);
      sKeys.put("layout/item_custom_plan_title_0", R.layout.item_custom_plan_title);
      sKeys.put("layout/item_default_plan_end_0", R.layout.item_default_plan_end);
      sKeys.put("layout/item_ear_audio_list_0", R.layout.item_ear_audio_list);
      sKeys.put("layout/item_homework_detail_0", R.layout.item_homework_detail);
      sKeys.put("layout/item_homework_finish_layout_0", R.layout.item_homework_finish_layout);
      sKeys.put("layout/item_homework_layout_0", R.layout.item_homework_layout);
      sKeys.put("layout/item_homework_list_0", R.layout.item_homework_list);
      sKeys.put("layout/item_my_audio_content_0", R.layout.item_my_audio_content);
      sKeys.put("layout/item_my_class_user_0", R.layout.item_my_class_user);
      sKeys.put("layout/item_play_video_bottom_0", R.layout.item_play_video_bottom);
      sKeys.put("layout/item_play_video_bottom2_0", R.layout.item_play_video_bottom2);
      sKeys.put("layout/item_read_list_0", R.layout.item_read_list);
      sKeys.put("layout/item_read_plan_content_0", R.layout.item_read_plan_content);
      sKeys.put("layout/item_read_plan_title_0", R.layout.item_read_plan_title);
      sKeys.put("layout/item_read_record_content_0", R.layout.item_read_record_content);
      sKeys.put("layout/item_read_record_more_0", R.layout.item_read_record_more);
      sKeys.put("layout/item_search_content_0", R.layout.item_search_content);
      sKeys.put("layout/item_search_homework_0", R.layout.item_search_homework);
      sKeys.put("layout/item_search_homework_books_0", R.layout.item_search_homework_books);
      sKeys.put("layout/item_search_record_0", R.layout.item_search_record);
      sKeys.put("layout/item_select_book_0", R.layout.item_select_book);
      sKeys.put("layout/item_select_hw_classes_0", R.layout.item_select_hw_classes);
      sKeys.put("layout/item_study_one_header_0", R.layout.item_study_one_header);
      sKeys.put("layout/item_study_three_header_0", R.layout.item_study_three_header);
      sKeys.put("layout/item_study_two_header_0", R.layout.item_study_two_header);
      sKeys.put("layout/item_to_read_detail_0", R.layout.item_to_read_detail);
      sKeys.put("layout/item_transfer_class_0", R.layout.item_transfer_class);
      sKeys.put("layout/item_video_title_0", R.layout.item_video_title);
      sKeys.put("layout/layout_custom_0", R.layout.layout_custom);
      sKeys.put("layout/layout_read_info_0", R.layout.layout_read_info);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/layout_top_search_0", R.layout.layout_top_search);
      sKeys.put("layout/read_plan_ear_list_0", R.layout.read_plan_ear_list);
      sKeys.put("layout/view_word_hint_0", R.layout.view_word_hint);
      // Final entry, bringing the total to 131 puts. No key repeats, so no put overwrites an
      // earlier one.
      sKeys.put("layout/wx_result_0", R.layout.wx_result);
    }
  }
}
