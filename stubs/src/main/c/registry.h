/* Stand-in for the Windows registry: a folder tree under $HUD_REGISTRY (./registry when unset),
 * hive folders HKEY_CURRENT_USER and HKEY_LOCAL_MACHINE, key folders, one file per value. */
#ifndef HUD_REGISTRY_H
#define HUD_REGISTRY_H

#include <jni.h>

#define HIVE_LOCAL_MACHINE "HKEY_LOCAL_MACHINE"
#define HIVE_CURRENT_USER "HKEY_CURRENT_USER"

/* Writes the text of a value, creating its key folders; a null value removes it. 1 on success. */
int reg_write(const char *hive, const char *key, const char *name, const char *value);
/* Writes a number as the text of a value. */
int reg_write_int(const char *hive, const char *key, const char *name, int value);
/* Reads a value into buf; 1 when read, 0 when missing, -1 when it can't be read. */
int reg_read(const char *hive, const char *key, const char *name, char *buf, size_t size);
/* 1 when the key folder exists. */
int reg_key_exists(const char *hive, const char *key);
/* Removes a value or a whole key below key; 1 when something was removed. */
int reg_delete(const char *hive, const char *key, const char *name);

/* JNI helpers: a Java string as UTF-8 (free with free()), and a C string as a Java string. */
char *jstr(JNIEnv *env, jstring s);
jstring newjstr(JNIEnv *env, const char *s);

#endif
