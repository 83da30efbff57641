/* Stand-in for the Windows registry as a folder tree; see registry.h. */
#include "registry.h"

#include <dirent.h>
#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

/* root/hive/key[/name], with the key's backslashes turned into folder separators. */
static void reg_path(char *out, size_t size, const char *hive, const char *key, const char *name) {
	const char *root = getenv("HUD_REGISTRY");
	snprintf(out, size, "%s/%s/%s%s%s", root && *root ? root : "registry", hive, key ? key : "",
			name ? "/" : "", name ? name : "");
	for (char *p = out; *p; p++) {
		if (*p == '\\') {
			*p = '/';
		}
	}
}

static int mkdirs(char *path) {
	for (char *p = path + 1; *p; p++) {
		if (*p == '/') {
			*p = 0;
			if (mkdir(path, 0755) != 0 && errno != EEXIST) {
				*p = '/';
				return 0;
			}
			*p = '/';
		}
	}
	return mkdir(path, 0755) == 0 || errno == EEXIST;
}

int reg_write(const char *hive, const char *key, const char *name, const char *value) {
	char path[4096];
	if (!value) {
		return reg_delete(hive, key, name);
	}
	reg_path(path, sizeof path, hive, key, NULL);
	if (!mkdirs(path)) {
		return 0;
	}
	reg_path(path, sizeof path, hive, key, name);
	FILE *f = fopen(path, "w");
	if (!f) {
		return 0;
	}
	fputs(value, f);
	return fclose(f) == 0;
}

int reg_write_int(const char *hive, const char *key, const char *name, int value) {
	char text[32];
	snprintf(text, sizeof text, "%d", value);
	return reg_write(hive, key, name, text);
}

int reg_read(const char *hive, const char *key, const char *name, char *buf, size_t size) {
	char path[4096];
	struct stat st;
	reg_path(path, sizeof path, hive, key, name);
	if (stat(path, &st) != 0) {
		return 0;
	}
	FILE *f = S_ISREG(st.st_mode) ? fopen(path, "r") : NULL;
	if (!f) {
		return -1;
	}
	size_t n = fread(buf, 1, size - 1, f);
	buf[n] = 0;
	fclose(f);
	while (n > 0 && (buf[n - 1] == '\n' || buf[n - 1] == '\r')) {
		buf[--n] = 0;
	}
	return 1;
}

int reg_key_exists(const char *hive, const char *key) {
	char path[4096];
	struct stat st;
	reg_path(path, sizeof path, hive, key, NULL);
	return stat(path, &st) == 0 && S_ISDIR(st.st_mode);
}

static int remove_tree(const char *path) {
	DIR *dir = opendir(path);
	if (dir) {
		struct dirent *e;
		char child[4096];
		while ((e = readdir(dir)) != NULL) {
			if (strcmp(e->d_name, ".") && strcmp(e->d_name, "..")) {
				snprintf(child, sizeof child, "%s/%s", path, e->d_name);
				remove_tree(child);
			}
		}
		closedir(dir);
		return rmdir(path) == 0;
	}
	return unlink(path) == 0;
}

int reg_delete(const char *hive, const char *key, const char *name) {
	char path[4096];
	reg_path(path, sizeof path, hive, key, name);
	return remove_tree(path);
}

char *jstr(JNIEnv *env, jstring s) {
	if (s == NULL) {
		return NULL;
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	char *copy = strdup(chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return copy;
}

jstring newjstr(JNIEnv *env, const char *s) {
	return (*env)->NewStringUTF(env, s);
}
