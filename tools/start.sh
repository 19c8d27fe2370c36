#!/usr/bin/env bash
# The start command: builds the app and its tests, then runs the console (src/test/java/.../console/AppConsole) under
# Robolectric: it starts the stand-in API server on 127.0.0.1, opens the app from its manifest and reads typed commands.
# The phone that Robolectric plays has no su, mount or getprop on its PATH, as a phone has none.
set -euo pipefail
cd "$(dirname "$0")/.."
# Maven gets no input, so that commands typed or piped ahead reach the console.
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt </dev/null

JAVA=$(command -v java)
exec env PATH="$PWD/target/device-bin" "$JAVA" -Djava.library.path="$PWD/target/native" \
  -Drobolectric.usePreinstrumentedJars=false "$@" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.galrorix.online.gmeremittance_native.console.AppConsole
