/* Stand-in for the register's device libraries, built as libcashdrawerjni and libcfdjni.
   The cash drawer's digital inputs live in the file cashdrawer-di (1 open, 0 or no file shut);
   the customer display is written to cfd-display: backlight, shift, line 1, line 2. */
#include <jni.h>
#include <stdio.h>

#define CFD(name) JNIEXPORT void JNICALL Java_com_jalmetro_paypoint_register_cfd_CFD_##name

static int backlight, shift;
static char line1[256], line2[256];

JNIEXPORT jstring JNICALL Java_com_jalmetro_paypoint_register_cd_CashDrawer_getJNIDi(JNIEnv *env, jobject obj)
{
	char di[16] = "0";
	FILE *f = fopen("cashdrawer-di", "r");
	if (f) {
		fscanf(f, "%15[0-9]", di);
		fclose(f);
	}
	return (*env)->NewStringUTF(env, di);
}

JNIEXPORT void JNICALL Java_com_jalmetro_paypoint_register_cd_CashDrawer_setJNICashDrawerOpen(JNIEnv *env, jobject obj)
{
	FILE *f = fopen("cashdrawer-di", "w");
	fputs("1", f);
	fclose(f);
}

static void show(void)
{
	FILE *f = fopen("cfd-display", "w");
	fprintf(f, "%d\n%d\n%s\n%s\n", backlight, shift, line1, line2);
	fclose(f);
}

static void setLine(JNIEnv *env, char *line, jstring text)
{
	const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
	snprintf(line, sizeof line1, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, text, chars);
	show();
}

CFD(setLine1)(JNIEnv *env, jobject obj, jstring text) { setLine(env, line1, text); }
CFD(setLine2)(JNIEnv *env, jobject obj, jstring text) { setLine(env, line2, text); }

CFD(clearDisplay)(JNIEnv *env, jobject obj)
{
	line1[0] = line2[0] = shift = 0;
	show();
}

CFD(shiftDisplay)(JNIEnv *env, jobject obj, jint columns)
{
	shift = columns ? shift + columns : 0;
	show();
}

CFD(setBacklight)(JNIEnv *env, jobject obj, jboolean on)
{
	backlight = on;
	show();
}
