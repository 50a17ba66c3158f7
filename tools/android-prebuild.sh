#!/usr/bin/env bash
# Android pre-build step, run by the pom (maven-antrun-plugin, phase generate-sources) after
# maven-dependency-plugin copied the AARs to target/aar-files and target/aar-test-files.
#
#  1. unpacks each AAR into target/aar/<groupId>.<artifactId>-<version>/
#  2. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes
#     (test-only AARs, e.g. androidx.test:monitor: into target/test-classes), which puts them
#     on javac's and Surefire's class path: Maven puts no AAR on a class path itself
#  3. runs Debian's aapt (Android 10) over src/main/res and every AAR's res/:
#       target/generated-sources/aapt/**/R.java  app R + one R per library package (final ints)
#       target/aapt/resources.ap_                binary resources + manifest, for Robolectric
#  4. writes com/android/tools/test_config.properties (Robolectric's manifest/resource config)
#     into target/generated-test-resources/robolectric
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
CLASSES_DIR="${CLASSES_DIR:-$BUILD_DIR/classes}"
TEST_CLASSES_DIR="${TEST_CLASSES_DIR:-$BUILD_DIR/test-classes}"

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
AAR_DIR="$BUILD_DIR/aar"
GEN_DIR="$BUILD_DIR/generated-sources/aapt"
OUT_DIR="$BUILD_DIR/aapt"
APK="$OUT_DIR/resources.ap_"
CONFIG_DIR="$BUILD_DIR/generated-test-resources/robolectric/com/android/tools"

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || {
    echo "android-prebuild.sh: '$tool' not found: run tools/install-build-deps.sh (apt-get install aapt android-framework-res unzip)" >&2
    exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || {
  echo "android-prebuild.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$AAR_DIR" "$GEN_DIR" "$OUT_DIR"
mkdir -p "$AAR_DIR" "$GEN_DIR" "$OUT_DIR" "$CONFIG_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

# $1: directory of .aar files, $2: where their classes go
unpack_aars() {
  local src="$1" classes="$2" aar dir jar
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$AAR_DIR/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$classes"
    done
    # aapt (v1) predates some aapt2-only syntax that AARs now ship: <id name="x"/>
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -type f -exec \
        sed -i -e 's#<id \(name="[^"]*"\)[[:space:]]*/>#<item type="id" \1/>#g' {} +
    fi
  done
}
unpack_aars "$BUILD_DIR/aar-files" "$CLASSES_DIR"
unpack_aars "$BUILD_DIR/aar-test-files" "$TEST_CLASSES_DIR"

args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN_DIR" -F "$APK")
[ -d "$APP_RES" ] && args+=(-S "$APP_RES")
[ -d "$APP_ASSETS" ] && args+=(-A "$APP_ASSETS")

# Library res dirs, in a stable order, and the packages whose R class library code reads.
packages=()
while IFS= read -r manifest; do
  dir="$(dirname "$manifest")"
  case "$dir" in "$AAR_DIR"/*) ;; *) continue ;; esac
  # the old support library lends classes only (uCrop's activity extends its AppCompatActivity);
  # its resources clash with AndroidX's
  case "$(basename "$dir")" in com.android.support.*) continue ;; esac
  pkg="$(tr '\n' ' ' < "$manifest" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
  fi
  # a non-empty R.txt means the library's classes reference <pkg>.R
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$pkg")
  fi
done < <(find "$AAR_DIR" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | LC_ALL=C sort)

if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | LC_ALL=C sort -u | paste -sd: -)")
fi

printf '%q ' "$AAPT" "${args[@]}" > "$OUT_DIR/aapt-command.txt"; echo >> "$OUT_DIR/aapt-command.txt"
"$AAPT" "${args[@]}"

cat > "$CONFIG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
