package com.bellato.smsconfirmationview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int scv_codeLength = 2130970277;

    public static final int scv_pasteEnabled = 2130970278;

    public static final int scv_showCursor = 2130970279;

    public static final int scv_smsDetectionMode = 2130970280;

    public static final int scv_symbolBackgroundColor = 2130970281;

    public static final int scv_symbolBorderActiveColor = 2130970282;

    public static final int scv_symbolBorderColor = 2130970283;

    public static final int scv_symbolBorderCornerRadius = 2130970284;

    public static final int scv_symbolBorderWidth = 2130970285;

    public static final int scv_symbolHeight = 2130970286;

    public static final int scv_symbolTextColor = 2130970287;

    public static final int scv_symbolTextFont = 2130970288;

    public static final int scv_symbolTextSize = 2130970289;

    public static final int scv_symbolWidth = 2130970290;

    public static final int scv_symbolsSpacing = 2130970291;

    private attr() {}
  }

  public static final class dimen {
    public static final int symbol_view_corner_radius = 2131166299;

    public static final int symbol_view_height = 2131166300;

    public static final int symbol_view_stroke_width = 2131166301;

    public static final int symbol_view_text_size = 2131166302;

    public static final int symbol_view_width = 2131166303;

    public static final int symbols_spacing = 2131166304;

    private dimen() {}
  }

  public static final class id {
    public static final int auto = 2131361967;

    public static final int cancel = 2131362082;

    public static final int disabled = 2131362347;

    public static final int manual = 2131363105;

    public static final int paste = 2131363356;

    private id() {}
  }

  public static final class menu {
    public static final int context_menu = 2131689473;

    private menu() {}
  }

  public static final class styleable {
    public static final int SmsConfirmationView_scv_codeLength = 0;

    public static final int SmsConfirmationView_scv_pasteEnabled = 1;

    public static final int SmsConfirmationView_scv_showCursor = 2;

    public static final int SmsConfirmationView_scv_smsDetectionMode = 3;

    public static final int SmsConfirmationView_scv_symbolBackgroundColor = 4;

    public static final int SmsConfirmationView_scv_symbolBorderActiveColor = 5;

    public static final int SmsConfirmationView_scv_symbolBorderColor = 6;

    public static final int SmsConfirmationView_scv_symbolBorderCornerRadius = 7;

    public static final int SmsConfirmationView_scv_symbolBorderWidth = 8;

    public static final int SmsConfirmationView_scv_symbolHeight = 9;

    public static final int SmsConfirmationView_scv_symbolTextColor = 10;

    public static final int SmsConfirmationView_scv_symbolTextFont = 11;

    public static final int SmsConfirmationView_scv_symbolTextSize = 12;

    public static final int SmsConfirmationView_scv_symbolWidth = 13;

    public static final int SmsConfirmationView_scv_symbolsSpacing = 14;

    public static final int[] SmsConfirmationView = new int[] {
      2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284, 2130970285, 2130970286, 2130970287, 2130970288, 2130970289, 2130970290, 2130970291
    };

    private styleable() {}
  }
}
