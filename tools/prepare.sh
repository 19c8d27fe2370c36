#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources), from the project root:
#  1. every AAR (target/aar-files/*.aar) is unpacked to target/aars/; their classes go to target/classes, so both compilers and the tests see them;
#  2. Debian's aapt links src/main/res with the AARs' res: R.java for the app and every AAR package, and target/resources.ap_;
#  3. src/main/java less the files named in the exclusion list (build-excludes.txt) is copied to target/staged/java, which is what gets compiled;
#  4. target/device-bin: the PATH of the phone that Robolectric plays;
#  5. stubs/native/*.c is built into target/native/lib<name>.so (the library the launcher loads).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
EXCLUDES=${2:-build-excludes.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/aars" "$T/generated-sources/r" "$T/staged/java" "$T/native"

# 1. AAR classes
for f in "$T"/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for d in "$T"/aars/*/; do
  [ -f "$d/.classes-done" ] && continue
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  # aapt1 refuses android:* attrs that are redeclared with a format (constraintlayout 2.x)
  if [ -f "$d/res/values/values.xml" ]; then
    sed -i -E 's#<attr format="[^"]*" name="(android:[A-Za-z]+)"#<attr name="\1"#g' "$d/res/values/values.xml"
  fi
  touch "$d/.classes-done"
done

# 2. resources
res_args=(-S src/main/res)
pkgs=com.facebook:com.galrorix.online.gmeremittance_native.securitykeypad:io.torberen.torberen_android_framework:com.dordavel.channel.plugin.android
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"

# 3. staged sources
list=$T/staged/files.txt
( cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort ) > "$list.all"
{ grep -v -E '^\s*(#|$)' "$EXCLUDES" || true; } | sed 's/[[:space:]]*$//' | sort -u > "$list.excluded"
comm -23 "$list.all" "$list.excluded" > "$list"
( cd "$T/staged/java" && find . -type f | sed 's#^\./##' | sort ) | comm -23 - "$list" | while IFS= read -r f; do
  rm -f "$T/staged/java/$f"
done
while IFS= read -r f; do
  if [ ! -f "$T/staged/java/$f" ] || [ "src/main/java/$f" -nt "$T/staged/java/$f" ]; then
    mkdir -p "$T/staged/java/$(dirname "$f")"
    cp -p "src/main/java/$f" "$T/staged/java/$f"
  fi
done < "$list"

# 4. the PATH of the phone that Robolectric plays (tests, start): this machine's commands less su, which, mount and
#    getprop, which a phone's PATH does not offer to an app
mkdir -p "$T/device-bin"
IFS=: read -r -a dirs <<< "$PATH"
for d in "${dirs[@]}"; do
  for f in "$d"/*; do
    n=$(basename "$f")
    case "$n" in su|which|mount|getprop|busybox) continue;; esac
    if [ -x "$f" ] && [ ! -e "$T/device-bin/$n" ]; then ln -s "$f" "$T/device-bin/$n"; fi
  done
done

# 5. native libraries
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  n=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/native/lib$n.so" "$c"
done
