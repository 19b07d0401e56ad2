/*
 * Holds named int constants in a final class with no methods.
 */
package app.ui;

public final class ViewIds {
  /**
   * The values rise strictly in declaration order, with gaps; for example, action_bar_title is
   * 2131230766 and action_context_bar is 2131230768. Because they rise strictly, no two constants
   * share a value. As static final ints set from literals, they are compile-time constants that
   * the Java compiler copies into the classes that use them, so changing a value requires
   * recompiling those classes.
   */
  public static final int action0 = 2131230759;

  public static final int action_bar = 2131230760;

  public static final int action_bar_activity_content = 2131230761;

  public static final int action_bar_container = 2131230762;

  public static final int action_bar_root = 2131230763;

  public static final int action_bar_spinner = 2131230764;

  public static final int action_bar_subtitle = 2131230765;

  public static final int action_bar_title = 2131230766;

  public static final int action_context_bar = 2131230768;

  public static final int action_divider = 2131230769;

  public static final int action_menu_divider = 2131230771;

  public static final int action_menu_presenter = 2131230772;

  public static final int action_mode_bar = 2131230773;

  public static final int action_mode_bar_stub = 2131230774;

  public static final int action_mode_close_button = 2131230775;

  public static final int activity_chooser_view_content = 2131230778;

  public static final int alertTitle = 2131230781;

  public static final int always = 2131230783;

  public static final int beginning = 2131230786;

  public static final int buttonPanel = 2131230794;

  public static final int cancel_action = 2131230795;

  public static final int checkbox = 2131230801;

  public static final int chronometer = 2131230803;

  public static final int collapseActionView = 2131230806;

  public static final int contentPanel = 2131230808;

  public static final int custom = 2131230810;

  public static final int customPanel = 2131230811;

  public static final int decor_content_parent = 2131230812;

  public static final int default_activity_button = 2131230813;

  public static final int disableHome = 2131230817;

  public static final int edit_query = 2131230819;

  public static final int end = 2131230820;

  public static final int end_padder = 2131230821;

  public static final int expand_activities_button = 2131230822;

  public static final int expanded_menu = 2131230823;

  public static final int home = 2131230833;

  public static final int homeAsUp = 2131230834;

  public static final int icon = 2131230835;

  public static final int ifRoom = 2131230837;

  public static final int image = 2131230838;

  public static final int info = 2131230840;

  public static final int ivImage = 2131230843;

  public static final int line1 = 2131230850;

  public static final int line3 = 2131230851;

  public static final int listMode = 2131230852;

  public static final int list_item = 2131230853;

  public static final int media_actions = 2131230854;

  public static final int middle = 2131230856;

  public static final int multiply = 2131230857;

  public static final int never = 2131230858;

  public static final int none = 2131230859;

  public static final int normal = 2131230860;

  public static final int parentPanel = 2131230868;

  public static final int progress_circular = 2131230872;

  public static final int progress_horizontal = 2131230873;

  public static final int radio = 2131230874;

  public static final int screen = 2131230880;

  public static final int scrollIndicatorDown = 2131230881;

  public static final int scrollIndicatorUp = 2131230882;

  public static final int scrollView = 2131230883;

  public static final int search_badge = 2131230884;

  public static final int search_bar = 2131230885;

  public static final int search_button = 2131230886;

  public static final int search_close_btn = 2131230887;

  public static final int search_edit_frame = 2131230888;

  public static final int search_go_btn = 2131230889;

  public static final int search_mag_icon = 2131230890;

  public static final int search_plate = 2131230891;

  public static final int search_src_text = 2131230892;

  public static final int search_voice_btn = 2131230893;

  public static final int select_dialog_listview = 2131230894;

  public static final int shortcut = 2131230895;

  public static final int showCustom = 2131230896;

  public static final int showHome = 2131230897;

  public static final int showTitle = 2131230898;

  public static final int spacer = 2131230899;

  public static final int split_action_bar = 2131230900;

  public static final int src_atop = 2131230903;

  public static final int src_in = 2131230904;

  public static final int src_over = 2131230905;

  public static final int status_bar_latest_event_content = 2131230909;

  public static final int submit_area = 2131230911;

  public static final int tabMode = 2131230912;

  public static final int text = 2131230921;

  public static final int text2 = 2131230922;

  public static final int textSpacerNoButtons = 2131230923;

  public static final int time = 2131230926;

  public static final int title = 2131230927;

  public static final int title_template = 2131230929;

  public static final int topPanel = 2131230931;

  public static final int up = 2131230936;

  public static final int useLogo = 2131230937;

  public static final int vCircle = 2131230938;

  public static final int vDotsView = 2131230939;

  public static final int withText = 2131230940;

  public static final int wrap_content = 2131230942;
}
