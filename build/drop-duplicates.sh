#!/usr/bin/env bash
# Dagger (kapt) makes factories that the first commit already holds: the committed ones are compiled.
set -euo pipefail
out=$1/generated-sources/kapt/compile; src=$1/gen/main-src
[ -d "$out" ] || exit 0
(cd "$out" && find . -name '*.java') | while read -r f; do
  if [ -e "$src/$f" ]; then rm "$out/$f"; fi
done
