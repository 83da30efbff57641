/* Stand-in for the Windows library addon: only the natives of OutlookJNI that the project calls,
 * on the registry tree of registry.h. */
#include "registry.h"

#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RETURN_FALSE 0
#define RETURN_TRUE 1
#define RETURN_ERROR 2

static const char *hive(jint type) {
	return type == 0 ? HIVE_LOCAL_MACHINE : HIVE_CURRENT_USER;
}

/* A running process whose name is OUTLOOK.EXE. */
JNIEXPORT jboolean JNICALL Java_com_ixtanex_hud_extapp_win32_outlook2003_addon_OutlookJNI_isOutlookStarted(JNIEnv *env, jclass cls) {
	DIR *proc = opendir("/proc");
	struct dirent *e;
	jboolean found = JNI_FALSE;
	while (proc && !found && (e = readdir(proc)) != NULL) {
		char path[300], name[64] = "";
		snprintf(path, sizeof path, "/proc/%s/comm", e->d_name);
		FILE *f = fopen(path, "r");
		if (f) {
			if (fgets(name, sizeof name, f)) {
				name[strcspn(name, "\n")] = 0;
			}
			fclose(f);
			found = strcmp(name, "OUTLOOK.EXE") == 0;
		}
	}
	if (proc) {
		closedir(proc);
	}
	return found;
}

JNIEXPORT jboolean JNICALL Java_com_ixtanex_hud_extapp_win32_outlook2003_addon_OutlookJNI_isOutlookInstalled(JNIEnv *env, jclass cls) {
	return reg_key_exists(HIVE_LOCAL_MACHINE, "Software\\Microsoft\\Windows\\CurrentVersion\\App Paths\\OUTLOOK.EXE");
}

JNIEXPORT jint JNICALL Java_com_ixtanex_hud_extapp_win32_outlook2003_addon_OutlookJNI_isCOMAddonInstalled(JNIEnv *env, jclass cls, jboolean dotNet) {
	char buf[64];
	const char *key = dotNet ? "Software\\Microsoft\\Office\\Outlook\\Addins\\HUDAddin.connect"
			: "Software\\Microsoft\\Office\\Outlook\\Addins\\OutlookHUD.AddinDesigner";
	int found = reg_read(HIVE_CURRENT_USER, key, "LoadBehavior", buf, sizeof buf);
	if (found < 0) {
		return RETURN_ERROR;
	}
	return found == 1 && strcmp(buf, "3") == 0 ? RETURN_TRUE : RETURN_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_ixtanex_hud_extapp_win32_outlook2003_addon_OutlookJNI_setIntParamToReg(JNIEnv *env, jclass cls, jint type, jstring path, jstring param, jint value) {
	char *p = jstr(env, path), *n = jstr(env, param);
	jboolean ok = reg_write_int(hive(type), p, n, value);
	free(p);
	free(n);
	return ok;
}

JNIEXPORT jboolean JNICALL Java_com_ixtanex_hud_extapp_win32_outlook2003_addon_OutlookJNI_setStringParamToReg(JNIEnv *env, jclass cls, jint type, jstring path, jstring param, jstring value) {
	char *p = jstr(env, path), *n = jstr(env, param), *v = jstr(env, value);
	jboolean ok = reg_write(hive(type), p, n, v);
	free(p);
	free(n);
	free(v);
	return ok;
}

JNIEXPORT jstring JNICALL Java_com_ixtanex_hud_extapp_win32_outlook2003_addon_OutlookJNI_getStringParamFromReg(JNIEnv *env, jclass cls, jint type, jstring path, jstring param) {
	char buf[4096];
	char *p = jstr(env, path), *n = jstr(env, param);
	int found = reg_read(hive(type), p, n, buf, sizeof buf);
	free(p);
	free(n);
	return found == 1 ? newjstr(env, buf) : NULL;
}

JNIEXPORT void JNICALL Java_com_ixtanex_hud_extapp_win32_outlook2003_addon_OutlookJNI_deleteRegistryPath(JNIEnv *env, jclass cls, jint type, jstring path, jstring param) {
	char *p = jstr(env, path), *n = jstr(env, param);
	reg_delete(hive(type), p, n);
	free(p);
	free(n);
}
