/* Stand-in for the Windows library hudtapi_jni: only the natives of HUDTAPI that the project calls.
 * HUD-TAPI's values sit under HKEY_LOCAL_MACHINE/Software/Ixtanex/HUD-TAPI; the TAPI provider list
 * is one value per provider file under the Telephony Providers key of the registry tree. */
#include "registry.h"

#include <stdlib.h>
#include <string.h>

#define HUDTAPI_KEY "Software\\Ixtanex\\HUD-TAPI"
#define PROVIDERS_KEY "Software\\Microsoft\\Windows\\CurrentVersion\\Telephony\\Providers"
#define DEFAULT_PROVIDER "DefaultProvider"
#define LINEERR_OPERATIONFAILED ((jint) 0x80000048)
#define LINEERR_ALREADYINSTALLED ((jint) 0x80000056)

static int provider_installed(const char *name) {
	char buf[512];
	return reg_read(HIVE_LOCAL_MACHINE, PROVIDERS_KEY, name, buf, sizeof buf) == 1;
}

JNIEXPORT jlong JNICALL Java_com_ixtanex_hud_extapp_win32_hudtapi_HUDTAPI_installTSPI(JNIEnv *env, jclass cls, jstring name) {
	char *n = jstr(env, name);
	jint result = 0;
	if (provider_installed(n)) {
		result = LINEERR_ALREADYINSTALLED;
	} else if (!reg_write(HIVE_LOCAL_MACHINE, PROVIDERS_KEY, n, n)) {
		result = LINEERR_OPERATIONFAILED;
	}
	free(n);
	return (jlong) result;
}

JNIEXPORT jint JNICALL Java_com_ixtanex_hud_extapp_win32_hudtapi_HUDTAPI_uninstallTSPI(JNIEnv *env, jclass cls, jstring name) {
	char *n = jstr(env, name);
	jint result = reg_delete(HIVE_LOCAL_MACHINE, PROVIDERS_KEY, n) ? 0 : LINEERR_OPERATIONFAILED;
	free(n);
	return result;
}

JNIEXPORT jboolean JNICALL Java_com_ixtanex_hud_extapp_win32_hudtapi_HUDTAPI_isTAPIInstalled(JNIEnv *env, jclass cls) {
	return provider_installed("hudtapi.tsp") || provider_installed("hudtapi_x64.tsp");
}

JNIEXPORT jboolean JNICALL Java_com_ixtanex_hud_extapp_win32_hudtapi_HUDTAPI_fixDefaultTAPIProvider(JNIEnv *env, jclass cls) {
	const char *name = provider_installed("hudtapi_x64.tsp") ? "hudtapi_x64.tsp" : "hudtapi.tsp";
	return provider_installed(name) && reg_write(HIVE_LOCAL_MACHINE, PROVIDERS_KEY, DEFAULT_PROVIDER, name);
}

JNIEXPORT jboolean JNICALL Java_com_ixtanex_hud_extapp_win32_hudtapi_HUDTAPI_setIntParamToReg(JNIEnv *env, jclass cls, jstring id, jint value) {
	char *n = jstr(env, id);
	jboolean ok = reg_write_int(HIVE_LOCAL_MACHINE, HUDTAPI_KEY, n, value);
	free(n);
	return ok;
}

JNIEXPORT jboolean JNICALL Java_com_ixtanex_hud_extapp_win32_hudtapi_HUDTAPI_setStringParamToReg(JNIEnv *env, jclass cls, jstring id, jstring value) {
	char *n = jstr(env, id);
	char *v = jstr(env, value);
	jboolean ok = reg_write(HIVE_LOCAL_MACHINE, HUDTAPI_KEY, n, v);
	free(n);
	free(v);
	return ok;
}

JNIEXPORT jstring JNICALL Java_com_ixtanex_hud_extapp_win32_hudtapi_HUDTAPI_getStringParamFromReg(JNIEnv *env, jclass cls, jstring id) {
	char buf[4096];
	char *n = jstr(env, id);
	int found = reg_read(HIVE_LOCAL_MACHINE, HUDTAPI_KEY, n, buf, sizeof buf);
	free(n);
	return found == 1 ? newjstr(env, buf) : NULL;
}
