package com.bravalix.library;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int font = 2130903503;
    public static final int fontProviderAuthority = 2130903505;
    public static final int fontProviderCerts = 2130903506;
    public static final int fontProviderFetchStrategy = 2130903507;
    public static final int fontProviderFetchTimeout = 2130903508;
    public static final int fontProviderPackage = 2130903509;
    public static final int fontProviderQuery = 2130903510;
    public static final int fontStyle = 2130903512;
    public static final int fontWeight = 2130903514;
    private attr() {
    }
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    private bool() {
    }
  }
  public static final class color {
    public static final int notification_action_color_filter = 2131034727;
    public static final int notification_icon_bg_color = 2131034728;
    public static final int ripple_material_light = 2131034745;
    public static final int secondary_text_default_material_light = 2131034747;
    private color() {
    }
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131099777;
    public static final int compat_button_inset_vertical_material = 2131099778;
    public static final int compat_button_padding_horizontal_material = 2131099779;
    public static final int compat_button_padding_vertical_material = 2131099780;
    public static final int compat_control_corner_material = 2131099781;
    public static final int notification_action_icon_size = 2131100242;
    public static final int notification_action_text_size = 2131100243;
    public static final int notification_big_circle_margin = 2131100244;
    public static final int notification_content_margin_start = 2131100245;
    public static final int notification_large_icon_height = 2131100246;
    public static final int notification_large_icon_width = 2131100247;
    public static final int notification_main_column_padding_top = 2131100248;
    public static final int notification_media_narrow_margin = 2131100249;
    public static final int notification_right_icon_size = 2131100250;
    public static final int notification_right_side_padding_top = 2131100251;
    public static final int notification_small_icon_background_padding = 2131100252;
    public static final int notification_small_icon_size_as_large = 2131100253;
    public static final int notification_subtext_size = 2131100254;
    public static final int notification_top_pad = 2131100255;
    public static final int notification_top_pad_large_text = 2131100256;
    private dimen() {
    }
  }
  public static final class drawable {
    public static final int notification_action_background = 2131165471;
    public static final int notification_bg = 2131165472;
    public static final int notification_bg_low = 2131165473;
    public static final int notification_bg_low_normal = 2131165474;
    public static final int notification_bg_low_pressed = 2131165475;
    public static final int notification_bg_normal = 2131165476;
    public static final int notification_bg_normal_pressed = 2131165477;
    public static final int notification_icon_background = 2131165478;
    public static final int notification_template_icon_bg = 2131165479;
    public static final int notification_template_icon_low_bg = 2131165480;
    public static final int notification_tile_bg = 2131165481;
    public static final int notify_panel_notification_icon_bg = 2131165483;
    private drawable() {
    }
  }
  public static final class id {
    public static final int action_container = 2131296319;
    public static final int action_divider = 2131296321;
    public static final int action_image = 2131296322;
    public static final int action_text = 2131296328;
    public static final int actions = 2131296329;
    public static final int async = 2131296366;
    public static final int blocking = 2131296382;
    public static final int chronometer = 2131296444;
    public static final int forever = 2131296584;
    public static final int icon = 2131296620;
    public static final int icon_group = 2131296621;
    public static final int info = 2131296651;
    public static final int italic = 2131296655;
    public static final int line1 = 2131296678;
    public static final int line3 = 2131296679;
    public static final int normal = 2131296817;
    public static final int notification_background = 2131296819;
    public static final int notification_main_column = 2131296820;
    public static final int notification_main_column_container = 2131296821;
    public static final int right_icon = 2131296888;
    public static final int right_side = 2131296889;
    public static final int text = 2131296997;
    public static final int text2 = 2131296998;
    public static final int time = 2131297017;
    public static final int title = 2131297018;
    private id() {
    }
  }
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361845;
    private integer() {
    }
  }
  public static final class layout {
    public static final int notification_action = 2131493014;
    public static final int notification_action_tombstone = 2131493015;
    public static final int notification_template_custom_big = 2131493022;
    public static final int notification_template_icon_group = 2131493023;
    public static final int notification_template_part_chronometer = 2131493027;
    public static final int notification_template_part_time = 2131493028;
    private layout() {
    }
  }
  public static final class string {
    public static final int app_name = 2131755054;
    public static final int status_bar_notification_info_overflow = 2131755350;
    private string() {
    }
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131821001;
    public static final int TextAppearance_Compat_Notification_Info = 2131821002;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131821004;
    public static final int TextAppearance_Compat_Notification_Time = 2131821007;
    public static final int TextAppearance_Compat_Notification_Title = 2131821009;
    public static final int Widget_Compat_NotificationActionContainer = 2131821354;
    public static final int Widget_Compat_NotificationActionText = 2131821355;
    private style() {
    }
  }
  public static final class styleable {
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int FontFamily_fontProviderSystemFontFamily = 6;
    public static final int[] FontFamily = {
      2130903505, 2130903506, 2130903507, 2130903508,
      2130903509, 2130903510, 2130903511
    };
    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130903503, 2130903512, 2130903513,
      2130903514, 2130904155
    };
    private styleable() {
    }
  }
}
