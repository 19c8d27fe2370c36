/*
 * Stands in for the native "antidebugger" library that splash_screen/view/SplashScreen loads and
 * whose startAntiDebugger() it calls in builds that are not debuggable: checks once whether this process is
 * being traced (a non-zero TracerPid in /proc/self/status) and, if so, ends the process.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static int tracer_pid(void) {
    FILE *status = fopen("/proc/self/status", "r");
    char line[256];
    int pid = 0;
    if (status == NULL) return 0;
    while (fgets(line, sizeof line, status) != NULL) {
        if (strncmp(line, "TracerPid:", 10) == 0) {
            pid = atoi(line + 10);
            break;
        }
    }
    fclose(status);
    return pid;
}

JNIEXPORT void JNICALL
Java_com_galrorix_online_gmeremittance_1native_splash_1screen_view_SplashScreen_startAntiDebugger(JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
    if (tracer_pid() != 0) {
        _exit(1);
    }
}
