package com.cg;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int app_icon = 0x7f070058;
		public static final int bg = 0x7f07005b;
		public static final int bg2 = 0x7f07005d;
		public static final int button = 0x7f07006c;
		public static final int icon = 0x7f0700e5;
		public static final int loading = 0x7f0700f2;
		public static final int shine = 0x7f07013a;
	}

	public static final class raw {
		private raw() {
		}

		public static final int bgm = 0x7f0e0000;
	}

	public static final class layout {
		private layout() {
		}

		public static final int dialog_normal = 0x7f0b0039;
	}

	public static final class id {
		private id() {
		}

		public static final int bg = 0x7f0800b6;
		public static final int continuebt = 0x7f080105;
		public static final int descText = 0x7f080118;
		public static final int imageView = 0x7f0801f0;
		public static final int imageView2 = 0x7f0801f1;
		public static final int shine = 0x7f0802aa;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 0x7f0f0071;
		public static final int game_view_content_description = 0x7f0f0090;
		public static final int title_activity_data = 0x7f0f01aa;
	}

	public static final class style {
		private style() {
		}

		public static final int BaseUnityTheme = 0x7f1000e5;
		public static final int UnityThemeSelector = 0x7f100222;
		public static final int UnityThemeSelector_Translucent = 0x7f100223;
	}
}
